/*
 * Routes ad requests from static entry points onto an Android Handler, so the ad work runs on the
 * thread that built the helper. Static methods post AF_MSG codes, and the handler made in the
 * constructor sends each one to showFull, fetchFullAdFlag, exitApp or middleAd. The full-screen ad
 * is tried first when a unit id is set. Its listener falls back to Chartboost through the shared
 * static state in zuma01, so the constructor must run before any static method.
 */
package com.ralveno;

import android.os.Handler;
import android.util.Log;

import com.google.ads.Ad;

import org.cocos2dx.lib.Cocos2dxActivity;

import unnamed.FullAdListener;
import unnamed.FullAdRequest;
import unnamed.FullScreenAd;
import unnamed.StatsAgent;

public class AdViewHelper {
	/**
	 * Shared by every static sender and assigned only in the constructor, so calling a static show
	 * method before an instance exists throws a NullPointerException.
	 */
	protected static android.os.Handler handler;
	protected Cocos2dxActivity activity;
	/**
	 * Cached result of the last config read: 1 when the isFullAd param is exactly "1", otherwise 0
	 * (including when it is null).
	 */
	private static int fullAdFlag = 0;

	public AdViewHelper(Cocos2dxActivity activity) {
		this.activity = activity;

		handler = new android.os.Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {

				case AF_MSG.msg_full:
					showFull();
					break;
				case AF_MSG.msg_fullad:
					fetchFullAdFlag();
					break;
				case AF_MSG.msg_exitAd:
					exitApp();
					break;
				case AF_MSG.msg_gameMiddleAd:
					middleAd();
					break;
				}
			}
		};
	}

	public static final class AF_MSG {
		protected AF_MSG() {
		}

		public static final int msg_full = 0x0001;
		public static final int msg_fullad = 0x0002;
		public static final int msg_exitAd = 0x0003;
		public static final int msg_gameMiddleAd = 0x0004;
	}

	public static FullScreenAd interstitial = null;

	public static void showFull() {
		if (zuma01.stringf.length() > 1) {
			if (interstitial == null) {
				// Created once and reused, so each later call only issues a new load on the same
				// instance.
				interstitial = new FullScreenAd(zuma01.main, zuma01.stringf);
			}
			if (interstitial != null) {
				FullAdRequest adRequest = new FullAdRequest();
				interstitial.loadAd(adRequest);
				interstitial.setAdListener(admob_Listener);
			}
		} else {
			if (zuma01.chartboost != null) {
				if (zuma01.chartboost.hasCachedInterstitial()) {
					zuma01.chartboost.showInterstitial();
				} else {
					zuma01.cb_show_interstitial = true;
				}
				zuma01.chartboost.cacheInterstitial();
			}
		}
	}

	public static FullAdListener admob_Listener = new FullAdListener() {

		@Override
		public void onAdReceived(Ad ad) {
			// Identity check against the shared instance, so only an ad from this loader is shown.
			if (ad == interstitial) {
				interstitial.show();
			}
		}

		@Override
		public void onAdFailed() {
			if (zuma01.chartboost != null) {
				if (zuma01.chartboost.hasCachedInterstitial()) {
					zuma01.chartboost.showInterstitial();
				} else {
					zuma01.Open_StartApp();
					// Marks an interstitial as wanted, so zuma01's didCacheInterstitial shows it
					// as soon as caching finishes.
					zuma01.cb_show_interstitial = true;
				}
				zuma01.chartboost.cacheInterstitial();
			}
		}

	};

	public static void showInterstitialAd() {
		handler.sendEmptyMessageDelayed(AF_MSG.msg_full, 0);
	}

	public void fetchFullAdFlag() {
		String isFullMsg = StatsAgent.getConfigParam(activity, "isFullAd");
		Log.d("isFullAdMsg", "isFullAdMsg" + isFullMsg);
		if ((isFullMsg != null) && (isFullMsg.equals("1"))) {
			fullAdFlag = 1;
		} else {
			fullAdFlag = 0;
		}
		Log.d("isFullAdMsg", "isFullInt" + fullAdFlag);
	}

	public static int isFullAd() {
		handler.sendEmptyMessageDelayed(AF_MSG.msg_fullad, 0);
		Log.d("isFull", "isFull" + fullAdFlag);
		// Returns before the posted fetch runs, so the caller gets the previous flag value; the
		// first call returns 0.
		return fullAdFlag;
	}

	public static void showExitAd() {
		handler.sendEmptyMessageDelayed(AF_MSG.msg_exitAd, 0);
	}

	public void exitApp() {

		zuma01.Open_StartApp();

		// After 2000 ms the activity finishes and the process is killed, which gives the ad opened
		// above time to appear.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				zuma01.main.finish();
				// 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}, 2000);
	}

	public static void showGameMiddleAd() {
		handler.sendEmptyMessageDelayed(AF_MSG.msg_gameMiddleAd, 0);
	}

	public static void middleAd() {
		zuma01.cb_ShowInterstitial();
	}

}
