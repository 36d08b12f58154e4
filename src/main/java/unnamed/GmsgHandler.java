package unnamed;

import android.webkit.WebView;

import java.util.HashMap;

/**
 * Handler for one kind of Gmsg, the messages that an ad sends to the app.
 * 
 */
public interface GmsgHandler {
  /**
   * params holds the message's keys and values; the tests pass a null webView.
   */
  void handle(AdContext adContext, HashMap<String, String> params, WebView webView);
}
