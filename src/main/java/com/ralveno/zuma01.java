/*
 * Hosts the cocos2d-x game activity, loads the native gamecore library and holds the shared ad
 * state that AdViewHelper reads. onCreate publishes the activity in main and builds the
 * AdViewHelper handler. It then starts a Chartboost session and caches both an interstitial and a
 * more-apps page. The static methods chain fallbacks: a cached Chartboost interstitial, else a
 * cached more-apps page, else an interstitial request through AdViewHelper. cb_show_interstitial
 * ties a show request to the later Chartboost cache or failure callback, and lifecycle events are
 * forwarded to Chartboost and StatsAgent.
 */
package com.ralveno;

import android.os.Bundle;
import android.view.KeyEvent;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import unnamed.StatsAgent;

public class zuma01 extends Cocos2dxActivity {
	public static zuma01 main = null;
	public static Chartboost chartboost = null;
	/**
	 * Pending-show flag. Because it starts true, the first interstitial cached at startup is shown
	 * as soon as it arrives; the delegate clears the flag on the first cache or load failure.
	 */
	public static boolean cb_show_interstitial= true;		
	public static String stringb = "YOUR_ADMOB_BANNER_ID";//Banner 广告代码 修改：开发者需在AdMob后台申请
	public static String stringf = "YOUR_ADMOB_INTERSTITIAL_ID";//插页广告代码 修改：开发者需在AdMob后台申请
   static {
	  System.loadLibrary("gamecore");
   }
   
	public static void cb_ShowInterstitial() {
		if (chartboost != null) {					
			if (chartboost.hasCachedInterstitial()) {
				chartboost.showInterstitial();
				chartboost.cacheInterstitial();
			} else {
				// With no cached interstitial, this falls back to the more-apps page or to an
				// AdViewHelper interstitial.
				ShowUmeng();
			}
		}		
	}
	public static void Open_StartApp() {
			// nextInt(2) yields 0 or 1, so each branch is picked about half the time.
			if (new Random().nextInt(2) == 0) {
				ShowUmeng();
			} else {
				cb_ShowInterstitial();
			}
	}
	public static void ShowUmeng() {
		if (chartboost != null) {
			if (chartboost.hasCachedMoreApps()) {
				chartboost.showMoreApps();
				chartboost.cacheMoreApps();
			} else {				
				// Posts msg_full, which runs AdViewHelper.showFull on its handler thread.
				AdViewHelper.showInterstitialAd();
			}			
		}
	}
   
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        StatsAgent.init(this);
        // main must be set before AdViewHelper is built, because its ad paths use zuma01.main.
        zuma01.main = this;
        new AdViewHelper(this);
      //chartboost
		chartboost = Chartboost.sharedChartboost();
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		chartboost.onCreate(this, appId, appSignature, chartboostDelegate);
		chartboost.startSession();
		// Both ad types are cached up front, so the later hasCached checks can succeed on the
		// first show request.
		chartboost.cacheInterstitial();
		chartboost.cacheMoreApps();
		new MoreGamesView(this);  
    }
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
	public ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {
		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}

		public boolean shouldRequestInterstitial(String location) {
			return true;
		}

		public boolean shouldDisplayInterstitial(String location) {
			return true;
		}

		public void didCacheInterstitial(String location) {
			// Shows only when a request is pending, then re-caches so the next show call finds an
			// ad ready.
			if (cb_show_interstitial) {
				cb_show_interstitial = false;
				chartboost.showInterstitial();
				chartboost.cacheInterstitial();
			}
		}

		public void didFailToLoadInterstitial(String location) {
			// When a request is pending, a failed load falls through to more-apps or AdViewHelper
			// and then retries caching.
			if (cb_show_interstitial) {
				cb_show_interstitial = false;
				ShowUmeng();
				chartboost.cacheInterstitial();
			}
		}

		public void didDismissInterstitial(String location) {
			// Re-caches for the same location after a dismissal, so the next show has an ad ready.
			chartboost.cacheInterstitial(location);
		}

		public void didCloseInterstitial(String location) {
		}

		public void didClickInterstitial(String location) {
		}

		public void didShowInterstitial(String location) {
		}

		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

		public boolean shouldRequestMoreApps() {
			return true;
		}

		public boolean shouldDisplayMoreApps() {
			return true;
		}

		public void didFailToLoadMoreApps() {
		}

		public void didCacheMoreApps() {
		}

		public void didDismissMoreApps() {
			chartboost.cacheMoreApps();
		}

		public void didCloseMoreApps() {
		}

		public void didClickMoreApps() {
		}

		public void didShowMoreApps() {
		}

		public void didFailToLoadUrl(String location) {
		}

	};
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBackConsumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// the back key is always consumed here
			chartboost.onBackPressed();
			isBackConsumed = true;
		} else {
			// Only keys other than back reach the cocos2d-x handling.
			isBackConsumed = super.onKeyDown(keyCode, event);
		}
		return isBackConsumed;
	}

	public void onStart() {
		super.onStart();
		if (null != chartboost) {
			chartboost.onStart(this);
		}
	}
	@Override
	public void onPause()
	{
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		StatsAgent.onResume(this);
	}
	
	public void onStop() {
		// Chartboost is told to stop before the superclass stops the activity, and onDestroy keeps
		// the same order.
		if (null != chartboost) {
			chartboost.onStop(this);
		}
		super.onStop();
	}

	public void onDestroy() {
		if (null != chartboost) {
			chartboost.onDestroy(this);
		}
		super.onDestroy();
	}

}
