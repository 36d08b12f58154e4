/*
 * Handles a URL GMSG from parameter "u": an admob.com URL has its trimmed path reported to the
 * context's listener, if one is set, and redirects are then followed for every URL.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import java.util.HashMap;

public final class OpenUrlHandler implements GmsgHandler {
  @Override
  public final void handle(AdContext adContext, HashMap<String, String> params, WebView webView) {
    String url = params.get("u");
    AdEventListener adEventListener = adContext.getAdEventListener();
    if (adEventListener != null) {
      Uri uri = Uri.parse(url);
      if (isAdmobHost(uri.getHost())) {
        // Drops the first four path characters, e.g. "/xyz/foo" gives "/foo".
        adEventListener.handleAdUrl(uri.getPath().substring(4));
      }
    }
    // Runs whether or not a listener exists or the host matched.
    new RedirectFollower().execute(new String[] { url });
  }

  private static boolean isAdmobHost(String host) {
    // The leading dot keeps hosts like "notadmob.com" from matching; a null host never matches.
    return host != null && (host.equals("admob.com") || host.endsWith(".admob.com"));
  }
}
