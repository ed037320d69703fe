// Stand-in for the legacy AdMob SDK's AdSize: only the banner size that Main asks for.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
