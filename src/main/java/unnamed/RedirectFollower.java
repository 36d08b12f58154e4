/*
 * Requests a URL on a background thread and follows each 302 Location target until another
 * response or an I/O failure, discarding every response.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows redirects.
 * 
 */
public final class RedirectFollower extends AsyncTask<String, Void, Void> {
  @Override
  protected final Void doInBackground(String... args) {
    String currentUrlString = args[0];

    while (currentUrlString != null) {
      try {
        URL url = new URL(currentUrlString);
        HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
        httpConnection.setInstanceFollowRedirects(true);
        // Only a 302 continues; a missing Location header gives null and ends the loop, while a
        // relative one fails URL parsing and is logged.
        if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
          currentUrlString = httpConnection.getHeaderField("Location");
        } else {
          currentUrlString = null;
        }
        httpConnection.disconnect();
      } catch (IOException e) {
        AdLog.logException("Unable to check for redirect.", e);
        // The first failure ends the chain.
        break;
      }
    }

    return null;
  }
}
