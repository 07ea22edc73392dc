// Stand-in for the analytics SDK with online parameters: there is no stats server here, so sessions
// are only logged, and the online parameters as last fetched are kept in the app's SharedPreferences
// file "StatsAgent", where a tester sets them.
package unnamed;

import android.content.Context;
import android.util.Log;

public class StatsAgent {
	private static final String TAG = "StatsAgent";

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "session started");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session ended");
	}

	/** Returns the parameter's value, or null when there is none. */
	public static String getConfigParam(Context context, String key) {
		return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(key, null);
	}
}
