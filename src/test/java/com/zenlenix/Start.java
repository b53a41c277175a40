/*
 * main runs this class's one test through JUnitCore, so firstScreen runs under the Robolectric
 * runner. It then prints the trace of each failure and exits with 0 or 1. firstScreen starts the
 * backend and MainActivity and waits for rows in the list. It then prints the text of every
 * visible TextView in the window's view tree.
 */
package com.zenlenix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welsarix.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: the stand-in backend, the proxy setting that points the code's hosts at it, and
 * MainActivity under Robolectric; prints the texts that the first screen shows once it has its
 * answers. Run by the README's start command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		// Set before JUnitCore builds the runner, so the runner reads it.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void firstScreen() {
		// Inside Robolectric's sandbox, where the stand-in is started too.
		AppTest.backend();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = activity.findViewById(R.id.listView1);
		// Waits for laid-out rows, not just an adapter, so the printed tree holds the list's
		// texts.
		AppTest.waitUntil(() -> list.getChildCount() > 0);
		// One more idle runs whatever was posted after the rows appeared.
		shadowOf(Looper.getMainLooper()).idle();
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// A view that is not visible is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each ListView level adds "  - " to the indent, so rows of nested lists show
				// deeper.
				print(((ViewGroup) view).getChildAt(i), indent + (view instanceof ListView ? "  - " : ""));
			}
		}
	}
}
