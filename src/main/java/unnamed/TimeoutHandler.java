/*
 * Sets the global application timeout from the "applicationTimeout" parameter, parsed as a decimal
 * int. A missing or non-numeric value makes parseInt throw, so it is logged and the setting stays
 * unchanged.
 */
package unnamed;

import android.webkit.WebView;

import java.util.HashMap;

/**
 * Handler for the applicationTimeout Gmsg.
 * 
 */
public final class TimeoutHandler implements GmsgHandler {
  @Override
  public final void handle(AdContext adContext, HashMap<String, String> params, WebView webView) {
    String timeoutValue = params.get("applicationTimeout");
    try {
      AdSettings.setApplicationTimeout(Integer.parseInt(timeoutValue));
    } catch (NumberFormatException nfe) {
      AdLog.logException("Trying to set applicationTimeout to invalid value: " + timeoutValue, nfe);
    }    
  }
}
