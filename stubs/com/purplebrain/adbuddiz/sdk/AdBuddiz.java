// Stand-in for the AdBuddiz ad service, which can't be had here: it shows no ad and does nothing.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public final class AdBuddiz {
	public static void showAd(Activity activity) {
	}
}
