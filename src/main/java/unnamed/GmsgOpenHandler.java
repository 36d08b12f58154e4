/*
 * Handles an open GMSG by launching an AdActivity whose request type is "webapp" when parameter
 * "a" is "webapp" and "intent" for any other action, passing all parameters along.
 */
package unnamed;

import android.webkit.WebView;

import com.google.ads.AdActivity;

import java.util.HashMap;

public final class GmsgOpenHandler implements GmsgHandler {
  @Override
  public final void handle(AdContext adContext, HashMap<String, String> params, WebView webView) {
    String action = params.get("a");

    // Without an action nothing is launched; only a log line is written.
    if (action == null) {
      AdLog.log("Could not get the action parameter for open GMSG.");
    } else if (action.equals("webapp")) {
      AdActivity.launchAdActivity(adContext, new AdActivityRequest("webapp", params));
    } else {
      AdActivity.launchAdActivity(adContext, new AdActivityRequest("intent", params));
    }
  }
}
