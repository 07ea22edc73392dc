/*
 * Runs zuma01's whole launch under Robolectric only so its startup can be watched; nothing is
 * asserted.
 */
package com.ralveno;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: Android starting zuma01, with its log on standard output. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		// Set before the build so that logs from onCreate onward also appear.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(zuma01.class).setup();
	}
}
