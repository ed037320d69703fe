// Stand-in for the legacy AdMob SDK's AdRequest: an empty request, sent nowhere.
package com.google.ads;

public class AdRequest {
}
