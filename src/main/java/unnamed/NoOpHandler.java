package unnamed;

import android.webkit.WebView;

import java.util.HashMap;

/**
 * No-op handler for Gmsgs that don't need any action.
 * 
 */
public final class NoOpHandler implements GmsgHandler {
  @Override
  public final void handle(AdContext adContext, HashMap<String, String> params, WebView webView) {
    // Do Nothing.
  }
}
