/*
 * Checks the Gmsg handlers against a fake AdContext that counts close calls and collects every URL
 * given to its listener. It covers closing, opening by action, setting the application timeout,
 * opening URLs while following redirects, and the filter that leaves out anonymous and local
 * classes. Handlers are called directly with a parameter map and no WebView; results are read from
 * the fake, from AdSettings and from Robolectric's log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMessagesTest {
	final List<String> urls = new ArrayList<String>();
	int closed;
	/**
	 * getAdEventListener returns a new listener on each call, and every one of them writes into
	 * the same urls list.
	 */
	final AdContext ad = new AdContext() {
		public void close() {
			closed++;
		}

		public AdEventListener getAdEventListener() {
			return new AdEventListener() {
				public void handleAdUrl(String url) {
					urls.add(url);
				}
			};
		}
	};

	/**
	 * Pairs up alternating keys and values, so callers pass an even number of strings.
	 */
	static HashMap<String, String> params(String... keysAndValues) {
		HashMap<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		return params;
	}

	static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(tag))
			if (log.msg.contains(text))
				return true;
		return false;
	}

	@Test
	public void handlersCloseOpenAndSetTheTimeout() {
		// NoOpHandler does nothing with its parameters, while CloseHandler and CloseRunnable each
		// close the ad once.
		new NoOpHandler().handle(ad, params("a", "webapp"), null);
		assertEquals(0, closed);
		new CloseHandler().handle(ad, params(), null);
		new CloseRunnable(ad).run();
		assertEquals(2, closed);

		// Action webapp launches the webapp activity and any other action, such as market,
		// launches the intent activity; a missing action is logged.
		new GmsgOpenHandler().handle(ad, params("a", "webapp", "u", "http://ad"), null);
		new GmsgOpenHandler().handle(ad, params("a", "market"), null);
		assertTrue(logged("AdMob", "launchAdActivity webapp"));
		assertTrue(logged("AdMob", "launchAdActivity intent"));
		new GmsgOpenHandler().handle(ad, params(), null);
		assertTrue(logged("Ads", "Could not get the action parameter"));

		new TimeoutHandler().handle(ad, params("applicationTimeout", "3000"), null);
		assertEquals(3000, AdSettings.applicationTimeout);
		// A value that is not a number leaves the timeout at 3000 and is logged.
		new TimeoutHandler().handle(ad, params("applicationTimeout", "soon"), null);
		assertEquals(3000, AdSettings.applicationTimeout);
		assertTrue(logged("Ads", "invalid value: soon"));
		assertTrue(urls.isEmpty());
	}

	@Test
	public void openUrlTellsTheListenerOfAdmobUrlsAndFollowsRedirects() throws Exception {
		// A local server on a free port answers every path except /landing with a 302 to /landing
		// and records each path it is asked for.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		final BlockingQueue<String> asked = new LinkedBlockingQueue<String>();
		final String local = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			asked.add(path);
			if (!path.equals("/landing"))
				exchange.getResponseHeaders().add("Location", local + "/landing");
			exchange.sendResponseHeaders(path.equals("/landing") ? 200 : 302, -1);
			exchange.close();
		});
		server.start();
		try {
			// The paths are awaited for up to 10 seconds each, since the request and its redirect
			// arrive at the server apart from this call.
			new OpenUrlHandler().handle(ad, params("u", local + "/click"), null);
			assertEquals("/click", asked.poll(10, TimeUnit.SECONDS));
			assertEquals("/landing", asked.poll(10, TimeUnit.SECONDS));
			assertTrue(urls.isEmpty()); // not an admob host

			// an admob address reaches the test's server through a proxy setting
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
			// Through the proxy the ad host's click reaches the local server; the listener gets
			// the last path segment, click42, and the redirect is still followed.
			new OpenUrlHandler().handle(ad, params("u", "http://r.admob.com/ad/click42"), null);
			assertEquals("[click42]", urls.toString());
			assertEquals("/ad/click42", asked.poll(10, TimeUnit.SECONDS));
			assertEquals("/landing", asked.poll(10, TimeUnit.SECONDS));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
		// With the server stopped the request fails and the handler logs that it could not check
		// for a redirect, which is polled for up to 10 seconds.
		new OpenUrlHandler().handle(ad, params("u", local + "/gone"), null);
		for (int i = 0; i < 100 && !logged("Ads", "Unable to check for redirect."); i++)
			Thread.sleep(100);
		assertTrue(logged("Ads", "Unable to check for redirect."));
	}

	@Test
	public void anonymousAndLocalClassesAreExcluded() {
		class Local {
		}
		AnonymousClassFilter filter = new AnonymousClassFilter();
		// Anonymous and local classes are excluded and a top-level class is not; the ClassProvider
		// overload, given here as lambdas, judges the class that the provider returns.
		assertTrue(filter.excludes(new Object() {
		}.getClass()));
		assertTrue(filter.excludes(Local.class));
		assertFalse(filter.excludes(AdMessagesTest.class));
		assertTrue(filter.excludes(() -> Local.class));
		assertFalse(filter.excludes(() -> String.class));
	}
}
