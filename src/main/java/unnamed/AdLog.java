/*
 * Writes ad messages to the Android log under the tag "Ads", at info level, or at error level with
 * the exception attached.
 */
package unnamed;

import android.util.Log;

/**
 * Logs the ad messages.
 * 
 */
public final class AdLog {
  private static final String TAG = "Ads";

  public static void log(String message) {
    Log.i(TAG, message);
  }

  public static void logException(String message, Exception e) {
    Log.e(TAG, message, e);
  }
}
