// Stand-in for the interstitial ad SDK: there is no ad network here, so each load gets a blank
// placeholder ad, and showing it only logs it.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.ads.Ad;

public class FullScreenAd implements Ad {
	private final String adUnitId;
	private FullAdListener listener;

	public FullScreenAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(FullAdRequest request) {
		// Reported later on the main thread, as when the request comes back, so a listener set
		// after loadAd hears it.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onAdReceived(FullScreenAd.this);
			}
		});
	}

	public void setAdListener(FullAdListener listener) {
		this.listener = listener;
	}

	public void show() {
		Log.i("FullScreenAd", "shown: " + adUnitId);
	}
}
