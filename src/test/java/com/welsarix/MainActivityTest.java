/*
 * Robolectric tests for MainActivity's four tab buttons. They check that the first screen's two
 * lists fill from the backend and that each button shows its own fragment class. They also check
 * that only the tapped button gets the pressed icon and red text. The last test checks that a tab
 * reopened later returns the same page with its typed text kept.
 */
package com.welsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.aldaRel.Lvtui;
import com.aldaRel.head;
import com.lanriTra.Fragment1;
import com.lanriTra.Fragment2;
import com.lanriTra.Fragment3;
import com.lanriTra.Fragment4;
import com.lvyouxiuxieview.HorizontalListView;
import com.zenlenix.AppTest;
import com.zenlenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
	/**
	 * TABS, PRESSED, NORMAL and FRAGMENTS share indexes: the i-th button goes with the i-th icons
	 * and fragment class. Reordering one array without the others breaks the pairing.
	 */
	private static final int[] TABS = { R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4 };
	private static final int[] PRESSED = { R.drawable.menu_icon_0_pressed, R.drawable.menu_icon_1_pressed,
			R.drawable.menu_icon_2_pressed, R.drawable.menu_icon_3_pressed };
	private static final int[] NORMAL = { R.drawable.menu_icon_0_normal, R.drawable.menu_icon_1_normal,
			R.drawable.menu_icon_2_normal, R.drawable.menu_icon_3_normal };
	private static final Class<?>[] FRAGMENTS = { Fragment1.class, Fragment2.class, Fragment3.class, Fragment4.class };

	@Test
	public void startShowsTheTabsAndClassOneOfTheRecommendations() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int tab : TABS) {
			// Only checks that each label is non-empty, not its wording.
			assertFalse(((Button) activity.findViewById(tab)).getText().toString().isEmpty());
		}
		final HorizontalListView row = activity.findViewById(R.id.horizon_listview);
		final ListView list = activity.findViewById(R.id.listView1);
		// Both adapters are set only once the backend's answers arrive.
		waitUntil(() -> row.getAdapter() != null && list.getAdapter() != null);
		assertEquals(5, row.getAdapter().getCount());
		assertEquals("景点", ((head) row.getAdapter().getItem(0)).getName());
		assertEquals("人物", ((head) row.getAdapter().getItem(4)).getName());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("西湖", ((Lvtui) list.getAdapter().getItem(0)).getTitle());
		assertEquals("灵隐寺", ((Lvtui) list.getAdapter().getItem(1)).getTitle());
	}

	@Test
	public void eachTabShowsItsFragmentAndMarksOnlyItsButton() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < TABS.length; i++) {
			activity.findViewById(TABS[i]).performClick();
			// The click's fragment change runs on the main looper, so it must idle before the
			// shown fragment is read.
			shadowOf(Looper.getMainLooper()).idle();
			Fragment shown = shownFragment(activity);
			assertEquals(FRAGMENTS[i], shown.getClass());
			assertTrue(shown.isVisible());
			for (int j = 0; j < TABS.length; j++) {
				Button button = activity.findViewById(TABS[j]);
				// Index 1 of the relative compound drawables is the top one, the icon above the
				// label.
				BitmapDrawable icon = (BitmapDrawable) button.getCompoundDrawablesRelative()[1];
				// For tab i = 2, button 2 must use PRESSED[2] while buttons 0, 1 and 3 use their
				// NORMAL icons.
				assertEquals(i == j ? PRESSED[j] : NORMAL[j], shadowOf(icon).getCreatedFromResId());
				assertEquals(activity.getResources().getColor(i == j ? R.color.red : R.color.black),
						button.getCurrentTextColor());
			}
		}
	}

	@Test
	public void aTabShownAgainKeepsItsPage() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.bt3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The page's View is kept so the test can later compare by identity.
		View venues = shown(activity);
		((EditText) venues.findViewById(R.id.editText1)).setText("网球");
		// There is no idle between the two clicks, so both fragment changes run in the idle that
		// follows.
		activity.findViewById(R.id.bt1).performClick();
		activity.findViewById(R.id.bt3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// assertSame proves the fragment was hidden and shown again rather than rebuilt; the kept
		// text confirms its state survived.
		assertSame(venues, shown(activity));
		assertEquals("网球", ((EditText) venues.findViewById(R.id.editText1)).getText().toString());
	}
}
