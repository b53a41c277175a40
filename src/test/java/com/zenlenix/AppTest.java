/*
 * Base class for the tests. Before every test it makes sure the single Backend is running and
 * registers a listener on Myapplication's shared Volley queue. That listener records each finished
 * request's URL into the test's own list. Subclasses use waitUntil, shownFragment, shown and
 * openTab to drive screens.
 */
package com.zenlenix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obrerio.api.Myapplication;
import com.welsarix.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * What the tests share: one stand-in backend for the whole run, reached through the proxy
 * setting, and a wait that lets the main looper deliver Volley's answers.
 */
public abstract class AppTest {
	/**
	 * Static, so one backend serves every test in the run; access goes through the synchronized
	 * backend().
	 */
	private static Backend backend;
	/** The URLs of the requests that Volley has finished in this test. */
	protected final List<String> finished = new CopyOnWriteArrayList<>();

	@Before
	public void startBackend() {
		backend();
		// JUnit builds a new instance for each test, so each test's list starts empty.
		Myapplication.getHttpQueue().addRequestFinishedListener(request -> finished.add(request.getUrl()));
	}

	public static synchronized Backend backend() {
		if (backend == null) {
			try {
				backend = Backend.start();
			} catch (IOException e) {
				// backend stays null on failure, so the next call tries to start it again.
				throw new UncheckedIOException(e);
			}
			// The proxy is set only after start, because the port is known only then. Java's HTTP
			// stack reads these properties, so the app's plain-HTTP requests reach the backend on
			// localhost.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		}
		return backend;
	}

	/** Starts the app and taps the tab button given; returns the page shown. */
	public static View openTab(int button) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shown(activity);
	}

	/** The page of the tab shown. */
	public static View shown(MainActivity activity) {
		return shownFragment(activity).getView();
	}

	/** The fragment of the tab shown; the tabs opened before stay added, hidden. */
	public static Fragment shownFragment(MainActivity activity) {
		// Returns the first visible fragment and skips null entries. It returns null when none is
		// visible, and shown() would then throw.
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment != null && fragment.isVisible()) {
				return fragment;
			}
		}
		return null;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Idling delivers any answers already posted; the sleep below gives the network
			// threads time between polls.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Rethrown unchecked so that callers need no throws clause.
				throw new IllegalStateException(e);
			}
		}
		fail("timed out waiting for the screen");
	}
}
