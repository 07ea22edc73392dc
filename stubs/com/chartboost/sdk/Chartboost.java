// Stand-in for the Chartboost ad SDK: there is no ad network here, so every request caches a blank
// placeholder ad, and showing or closing one only logs it.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static Chartboost shared;

	private ChartboostDelegate delegate;
	// Locations of the cached and of the shown interstitial, or null.
	private String cachedInterstitial;
	private String shownInterstitial;
	private boolean cachedMoreApps;
	private boolean shownMoreApps;

	public static Chartboost sharedChartboost() {
		if (shared == null) {
			shared = new Chartboost();
		}
		return shared;
	}

	/**
	 * appId and appSignature are ignored here and only the delegate is kept, whereas the
	 * Chartboost SDK uses them to identify the app to its servers.
	 */
	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void startSession() {
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void cacheInterstitial() {
		cacheInterstitial("Default");
	}

	public void cacheInterstitial(final String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			// The request comes back later, on the main thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					cachedInterstitial = location;
					delegate.didCacheInterstitial(location);
				}
			});
		}
	}

	public boolean hasCachedInterstitial() {
		return cachedInterstitial != null;
	}

	public void showInterstitial() {
		if (cachedInterstitial != null && delegate.shouldDisplayInterstitial(cachedInterstitial)) {
			shownInterstitial = cachedInterstitial;
			cachedInterstitial = null;
			Log.i(TAG, "interstitial shown: " + shownInterstitial);
		}
	}

	public void cacheMoreApps() {
		if (delegate.shouldRequestMoreApps()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					cachedMoreApps = true;
					delegate.didCacheMoreApps();
				}
			});
		}
	}

	public boolean hasCachedMoreApps() {
		return cachedMoreApps;
	}

	public void showMoreApps() {
		if (cachedMoreApps && delegate.shouldDisplayMoreApps()) {
			cachedMoreApps = false;
			shownMoreApps = true;
			Log.i(TAG, "More Apps shown");
		}
	}

	/** Closes a shown ad and returns true, or returns false when none is shown. */
	public boolean onBackPressed() {
		if (shownInterstitial != null) {
			String location = shownInterstitial;
			shownInterstitial = null;
			Log.i(TAG, "interstitial closed: " + location);
			delegate.didDismissInterstitial(location);
			return true;
		}
		if (shownMoreApps) {
			shownMoreApps = false;
			Log.i(TAG, "More Apps closed");
			delegate.didDismissMoreApps();
			return true;
		}
		return false;
	}
}
