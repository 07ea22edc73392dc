/*
 * Launches zuma01 under Robolectric before each test, calls the activity, its Chartboost delegate
 * or AdViewHelper directly, and checks log counts and static flags afterward. Caching in the ad
 * SDK classes is posted to the main looper, so a test idles the looper before checking anything a
 * cache or load callback starts. Counts always include what the launch itself logged: one
 * interstitial shown and one session started.
 */
package com.ralveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * zuma01 from its launch, with the native game's calls made to AdViewHelper. The ad
 * stand-ins log what they show, and the tests count those lines.
 */
@RunWith(RobolectricTestRunner.class)
public class zuma01Test {
	/**
	 * Kept so that a test can take the same activity through later lifecycle steps such as pause
	 * and resume.
	 */
	private ActivityController<zuma01> controller;
	private zuma01 activity;

	@Before
	public void launch() {
		// As at the process's start, so that the first interstitial cached is shown.
		zuma01.cb_show_interstitial = true;
		// setup() takes the activity through create, start and resume, which is why every test
		// begins with one session started.
		controller = Robolectric.buildActivity(zuma01.class).setup();
		activity = controller.get();
	}

	/**
	 * Matches by substring within the tag's items, so "shown" counts both "interstitial shown" and
	 * "More Apps shown". Gives 0 when the tag has no items.
	 */
	private static int logged(String tag, String text) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void launchShowsTheGameWithMoreGamesAndTheFirstInterstitialOnce() {
		assertSame(activity, zuma01.main);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child order follows the calls: first the view set by setContentView, then the button
		// added by addContentView.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(content.getChildAt(1) instanceof MoreGamesView);
		assertEquals(1, logged("Chartboost", "interstitial shown"));
		assertFalse(zuma01.cb_show_interstitial);
		// A second resume after the launch's resume gives 2 sessions started and 1 ended.
		controller.pause().resume();
		assertEquals(1, logged("StatsAgent", "session ended"));
		assertEquals(2, logged("StatsAgent", "session started"));
	}

	@Test
	public void backClosesAShownAdAndIsAlwaysConsumed() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Uses up the cached interstitial, so that only the dismissal caches one again.
		zuma01.chartboost.showInterstitial();
		// Returns true because chartboost.onBackPressed closed the interstitial just shown, which
		// is what logs "interstitial closed".
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, logged("Chartboost", "interstitial closed"));
		// The re-cache is posted to the main looper, so it only lands once the looper is idled.
		ShadowLooper.idleMainLooper();
		assertTrue(zuma01.chartboost.hasCachedInterstitial());
		// Closes whatever is still shown, so the next back press finds no ad and shows that back
		// is consumed anyway, while other keys are not.
		while (zuma01.chartboost.onBackPressed()) {
		}
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void tappingMoreGamesShowsMoreApps() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Chartboost.showMoreApps logs only when More Apps is cached, so this count also proves
		// that the launch cached it.
		content.getChildAt(1).performClick();
		assertEquals(1, logged("Chartboost", "More Apps shown"));
	}

	@Test
	public void middleAdShowsACachedInterstitialElseMoreApps() {
		AdViewHelper.showGameMiddleAd();
		ShadowLooper.idleMainLooper();
		// The count is 2: the launch's interstitial plus this one, taken from the cache.
		assertEquals(2, logged("Chartboost", "interstitial shown"));
		// Empties the cache, taking the count to 3, so the next middle ad finds none and shows
		// More Apps instead.
		zuma01.chartboost.showInterstitial();
		AdViewHelper.showGameMiddleAd();
		ShadowLooper.idleMainLooper();
		assertEquals(3, logged("Chartboost", "interstitial shown"));
		assertEquals(1, logged("Chartboost", "More Apps shown"));
	}

	@Test
	public void failedLoadFallsBackOnceWhenAShowIsPending() {
		// Uses up the cached interstitial, making 2 shown with the launch's, and the flag then
		// marks a show as pending.
		zuma01.chartboost.showInterstitial();
		zuma01.cb_show_interstitial = true;
		activity.chartboostDelegate.didFailToLoadInterstitial("Default");
		ShadowLooper.idleMainLooper();
		assertTrue(zuma01.chartboost.hasCachedInterstitial());
		// A second failure: across both failures More Apps is shown exactly once, and the
		// interstitial count stays at 2.
		activity.chartboostDelegate.didFailToLoadInterstitial("Default");
		ShadowLooper.idleMainLooper();
		assertEquals(1, logged("Chartboost", "More Apps shown"));
		assertEquals(2, logged("Chartboost", "interstitial shown"));
	}

	@Test
	public void interstitialShowsTheFullScreenAdElseAChartboostOne() {
		AdViewHelper.showInterstitialAd();
		ShadowLooper.idleMainLooper();
		// FullScreenAd reports onAdReceived from a posted callback, so the ad is only shown after
		// idling.
		assertEquals(1, logged("FullScreenAd", "shown"));
		// Calls the failure callback directly, and the fallback shows a Chartboost interstitial,
		// taking the count from 1 to 2.
		AdViewHelper.admob_Listener.onAdFailed();
		assertEquals(2, logged("Chartboost", "interstitial shown"));
	}

	@Test
	public void interstitialWithNoIdIsShownOnceOneIsCached() {
		String id = zuma01.stringf;
		// With an empty id, showInterstitialAd uses Chartboost. The direct show makes the count 2,
		// and only after idling, once a new interstitial is cached, does the pending show make it
		// 3.
		zuma01.stringf = "";
		try {
			zuma01.chartboost.showInterstitial();
			AdViewHelper.showInterstitialAd();
			ShadowLooper.idleMainLooper();
			assertEquals(3, logged("Chartboost", "interstitial shown"));
		} finally {
			// stringf is static, so it is put back even when an assertion fails.
			zuma01.stringf = id;
		}
	}

	@Test
	public void isFullAdReturnsThePreviousFetch() {
		SharedPreferences params = activity.getSharedPreferences("StatsAgent", Context.MODE_PRIVATE);
		params.edit().putString("isFullAd", "1").commit();
		// Only starts a fetch of "1"; the value returned here is not checked.
		AdViewHelper.isFullAd();
		ShadowLooper.idleMainLooper();
		params.edit().putString("isFullAd", "2").commit();
		// Still answers 1 from the earlier fetch although "2" is stored now. This call fetches
		// "2", which after idling makes the answer 0.
		assertEquals(1, AdViewHelper.isFullAd());
		ShadowLooper.idleMainLooper();
		assertEquals(0, AdViewHelper.isFullAd());
	}

	@Test
	public void exitAdShowsAnAdThenFinishes() {
		AdViewHelper.showExitAd();
		ShadowLooper.idleMainLooper();
		// "shown" matches both ad kinds, so 2 is the launch's interstitial plus the exit ad.
		assertEquals(2, logged("Chartboost", "shown"));
		assertFalse(activity.isFinishing());
		// The finish is delayed, and moving the clock 2100 ms ahead lets it run.
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		assertTrue(activity.isFinishing());
	}
}
