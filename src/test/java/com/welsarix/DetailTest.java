/*
 * Robolectric tests for the three detail screens, each opened by open() with an "id" extra. Each
 * test waits, through AppTest.waitUntil, until the backend's answer has filled the views. It then
 * checks the texts, the HTML last loaded into the WebView (read by content()), the picture, and
 * the pager dots, and that button1 finishes the activity. The last test checks that an id with no
 * record leaves the name empty once its request has finished.
 */
package com.welsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenix.AppTest;
import com.zenlenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppTest {
	@Test
	public void personDetailShowsNameReadmeContentAndPictureAndCloses() {
		Activity activity = open(RenwuxiangxiActivity.class, "9");
		TextView name = activity.findViewById(R.id.textView7);
		// The name is filled only when Volley's answer is delivered on the main looper, so
		// asserting straight after setup would see empty text.
		waitUntil(() -> name.getText().length() > 0);
		assertEquals("苏轼", name.getText().toString());
		assertEquals("北宋文学家。", ((TextView) activity.findViewById(R.id.jianjie)).getText().toString());
		// content() returns the data of the last loadDataWithBaseURL call, so contains() finds the
		// fragment inside whatever page the screen wraps around it.
		assertTrue(content(activity).contains("<p>曾任杭州知州，修筑苏堤。</p>"));
		ImageView picture = activity.findViewById(R.id.imageView1);
		// The picture arrives apart from the texts, so it needs a wait of its own.
		waitUntil(() -> picture.getDrawable() != null);
		activity.findViewById(R.id.button1).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void itemDetailShowsNameAndContentAndCloses() {
		Activity activity = open(xiangxiActivity.class, "3");
		TextView name = activity.findViewById(R.id.textView7);
		waitUntil(() -> name.getText().length() > 0);
		assertEquals("东坡肉", name.getText().toString());
		assertTrue(content(activity).contains("<p>以五花肉慢火炖成。</p>"));
		activity.findViewById(R.id.button1).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void venueDetailShowsItsFactsAndPagesThroughItsPictures() {
		Activity activity = open(QiuchangxiangxiActivity.class, "2");
		TextView name = activity.findViewById(R.id.textView7);
		ViewPager pager = activity.findViewById(R.id.viewPager);
		// The pager's adapter is also set from the answer, so the test waits for both conditions
		// together.
		waitUntil(() -> name.getText().length() > 0 && pager.getAdapter() != null);
		assertEquals("湖滨网球场", name.getText().toString());
		assertEquals("地址:湖滨路8号", ((TextView) activity.findViewById(R.id.adress)).getText().toString());
		assertEquals("电话:0571-80000002", ((TextView) activity.findViewById(R.id.tel)).getText().toString());
		assertEquals("湖边的网球场。", ((TextView) activity.findViewById(R.id.intro)).getText().toString());
		assertTrue(content(activity).contains("<p>六片室外硬地场。</p>"));
		// Venue 2 has two pictures; the general ones are three.
		assertEquals(2, pager.getAdapter().getCount());
		ViewGroup dots = activity.findViewById(R.id.dotLayout);
		// There is one dot per picture, so the dot count matches the adapter count.
		assertEquals(2, dots.getChildCount());
		assertDots(dots, 0);
		// Moving to page 1 moves the focus dot from index 0 to index 1.
		pager.setCurrentItem(1);
		assertDots(dots, 1);
	}

	@Test
	public void detailOfAnIdWithoutARecordStaysEmpty() {
		for (Class<? extends Activity> screen : Arrays.asList(RenwuxiangxiActivity.class, xiangxiActivity.class,
				QiuchangxiangxiActivity.class)) {
			// Clearing the list on each pass makes the wait below match only this screen's
			// request, not one left from the previous screen.
			finished.clear();
			Activity activity = open(screen, "99");
			// With no record nothing appears on screen, so the test waits for the finished request
			// URL instead.
			waitUntil(() -> finished.stream().anyMatch(url -> url.contains("xiangxi.php?id=99")));
			assertEquals("", ((TextView) activity.findViewById(R.id.textView7)).getText().toString());
		}
	}

	/**
	 * Each dot's drawable is compared by the resource it was created from. With two dots and
	 * current 1, index 0 must be dot_blur and index 1 dot_focus.
	 */
	private static void assertDots(ViewGroup dots, int current) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			assertEquals(i == current ? R.drawable.dot_focus : R.drawable.dot_blur,
					shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
		}
	}

	private static Activity open(Class<? extends Activity> screen, String id) {
		Intent intent = new Intent().putExtra("id", id);
		// setup() takes the activity through creation to resumed and visible, so the screen has
		// already sent its request when this returns.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String content(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
	}
}
