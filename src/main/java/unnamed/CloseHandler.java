package unnamed;

import android.webkit.WebView;

import java.util.HashMap;

/**
 * Handler for the close Gmsg.  Triggers a close on the given ad context.
 * 
 */
public final class CloseHandler implements GmsgHandler {
  @Override 
  public final void handle(AdContext adContext, HashMap<String, String> params, WebView webView) {
    adContext.close();
  }
}
