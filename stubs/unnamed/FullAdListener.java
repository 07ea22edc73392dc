// Stand-in for the interstitial ad SDK's listener.
package unnamed;

import com.google.ads.Ad;

public interface FullAdListener {
	void onAdReceived(Ad ad);

	void onAdFailed();
}
