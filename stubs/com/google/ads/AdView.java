// Stand-in for the legacy AdMob SDK's AdView, which no registry serves: a plain empty view that
// shows no ad and opens no connection.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
