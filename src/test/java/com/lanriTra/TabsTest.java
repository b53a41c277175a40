/*
 * Drives the main screen's tabs and the update check end to end under Robolectric, waiting on
 * replies from the server the app talks to during tests. The browsing tests open tabs, tap the
 * class row with real touch events, search and click items, then check the cells drawn and the
 * intents started. The update tests open a local Publisher that answers the version query and
 * serves a package. The ask and update helpers walk the dialogs, and Publisher's latch holds the
 * download after its first block so progress can be checked before and after the end.
 */
package com.lanriTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lvyouxiuxieview.HorizontalListView;
import com.sun.net.httpserver.HttpServer;
import com.welsarix.MainActivity;
import com.welsarix.QiuchangxiangxiActivity;
import com.welsarix.RenwuxiangxiActivity;
import com.welsarix.xiangxiActivity;
import com.zenlenix.AppTest;
import com.zenlenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTest {
	@Test
	public void firstTabShowsBothGridsWholeWithNamesAndPictures() {
		View page = openTab(R.id.bt1);
		AdapterView<?> tests = (AdapterView<?>) page.findViewById(R.id.gridView1);
		AdapterView<?> reports = (AdapterView<?>) page.findViewById(R.id.gridView2);
		// GredViewForScrollView lays out every row, not just the first, inside the page.
		waitUntil(() -> tests.getChildCount() == 4 && reports.getChildCount() == 4);
		assertEquals("性格测试", text(tests.getChildAt(0), R.id.textView1));
		assertEquals("游客报告", text(reports.getChildAt(3), R.id.textView1));
		ImageView picture = (ImageView) reports.getChildAt(3).findViewById(R.id.imageView1);
		waitUntil(() -> picture.getDrawable() != null);
	}

	@Test
	public void pickingAClassMarksItAndListsItsItemsWithPictures() {
		View page = shown(Robolectric.buildActivity(MainActivity.class).setup().get());
		HorizontalListView row = page.findViewById(R.id.horizon_listview);
		AdapterView<?> list = (AdapterView<?>) page.findViewById(R.id.listView1);
		// Five class cells and two items mean the class row and the initially shown items have
		// both been drawn.
		waitUntil(() -> row.getChildCount() == 5 && list.getChildCount() == 2);
		ImageView picture = (ImageView) list.getChildAt(0).findViewById(R.id.imageView1);
		waitUntil(() -> picture.getDrawable() != null);

		tap(row, 2);
		waitUntil(() -> "望江大酒店".equals(text(list.getChildAt(0), R.id.textView1)));
		assertEquals("山居民宿", text(list.getChildAt(1), R.id.textView1));
		// Every cell is checked, so the red mark must have moved to the tapped cell and left no
		// other cell red.
		for (int i = 0; i < 5; i++) {
			assertEquals(page.getResources().getColor(i == 2 ? R.color.red : R.color.black),
					((TextView) row.getChildAt(i)).getCurrentTextColor());
		}
	}

	@Test
	public void searchListsThePickedClassesItemsWhoseTitleHoldsTheText() {
		View page = shown(Robolectric.buildActivity(MainActivity.class).setup().get());
		HorizontalListView row = page.findViewById(R.id.horizon_listview);
		AdapterView<?> list = (AdapterView<?>) page.findViewById(R.id.listView1);
		waitUntil(() -> row.getChildCount() == 5);
		tap(row, 1);
		waitUntil(() -> "东坡肉".equals(text(list.getChildAt(0), R.id.textView1)));
		search(page, "虾");
		waitUntil(() -> list.getCount() == 1);
		assertEquals("龙井虾仁", text(list.getChildAt(0), R.id.textView1));
		// 西湖 holds the text but is of class 1.
		search(page, "西");
		waitUntil(() -> list.getCount() == 0);
	}

	@Test
	public void openingAnItemStartsTheDetailOfItsClassWithItsId() {
		View page = shown(Robolectric.buildActivity(MainActivity.class).setup().get());
		HorizontalListView row = page.findViewById(R.id.horizon_listview);
		AdapterView<?> list = (AdapterView<?>) page.findViewById(R.id.listView1);
		waitUntil(() -> row.getChildCount() == 5 && list.getChildCount() == 2);
		// Position 1 is the second item, and the detail is started with that item's own id "2",
		// not its position.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent started = shadowOf((MainActivity) page.getContext()).getNextStartedActivity();
		assertEquals(xiangxiActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("2", started.getStringExtra("id"));

		// The fifth class lists persons, which open RenwuxiangxiActivity instead of
		// xiangxiActivity.
		tap(row, 4);
		waitUntil(() -> "苏轼".equals(text(list.getChildAt(0), R.id.textView1)));
		list.performItemClick(list.getChildAt(0), 0, 0);
		started = shadowOf((MainActivity) page.getContext()).getNextStartedActivity();
		assertEquals(RenwuxiangxiActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("9", started.getStringExtra("id"));
	}

	@Test
	public void venuesListAllThenNarrowByNameAndOpenWithTheirId() {
		View page = openTab(R.id.bt3);
		AdapterView<?> grid = (AdapterView<?>) page.findViewById(R.id.gridView1);
		waitUntil(() -> grid.getChildCount() == 3);
		assertEquals("市体育馆", text(grid.getChildAt(0), R.id.textView1));
		assertEquals("体育路1号", text(grid.getChildAt(0), R.id.adress));
		ImageView picture = (ImageView) grid.getChildAt(0).findViewById(R.id.imageView1);
		waitUntil(() -> picture.getDrawable() != null);

		search(page, "球场");
		waitUntil(() -> grid.getCount() == 2);
		assertEquals("湖滨网球场", text(grid.getChildAt(0), R.id.textView1));
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent started = shadowOf((MainActivity) page.getContext()).getNextStartedActivity();
		assertEquals(QiuchangxiangxiActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("3", started.getStringExtra("id"));
	}

	@Test
	public void theSameVersionAsksNothing() {
		View page = shown(Robolectric.buildActivity(MainActivity.class).setup().get());
		AdapterView<?> list = (AdapterView<?>) page.findViewById(R.id.listView1);
		waitUntil(() -> list.getChildCount() == 2);
		// The pause and the idle give the version reply time to arrive and its callbacks time to
		// run, so a dialog that was going to appear would have appeared.
		SystemClock.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anotherVersionAsksAndLaterClosesTheQuestion() throws Exception {
		// try-with-resources restores the proxy port and frees the stalled download even when an
		// assertion fails.
		try (Publisher publisher = new Publisher()) {
			AlertDialog question = ask();
			assertEquals("软件更新", shadowOf(question).getTitle());
			question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(question.isShowing());
			// The question is still the latest dialog, so choosing later opened no download
			// dialog.
			assertEquals(question, ShadowAlertDialog.getLatestAlertDialog());
		}
	}

	@Test
	public void updateDownloadsWithTheBarFollowingThenStartsTheInstaller() throws Exception {
		try (Publisher publisher = new Publisher()) {
			AlertDialog question = ask();
			AlertDialog download = update(question);
			ProgressBar bar = download.findViewById(R.id.update_progress);
			// The package stalls after its first 1024 of 8192 bytes, so the bar sits at 12 here.
			assertTrue(bar.getProgress() < 100);
			publisher.release.countDown();
			MainActivity activity = (MainActivity) question.getOwnerActivity();
			// The installer starting shows that the finish message ran, and that message also
			// dismissed the dialog.
			waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
			assertEquals(100, bar.getProgress());
			assertFalse(download.isShowing());
			Intent installer = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, installer.getAction());
			assertEquals("application/vnd.android.package-archive", installer.getType());
			// The saved file holds all 8192 bytes, so the stalled stream was resumed and written
			// whole.
			assertEquals(Publisher.SIZE, new File(installer.getData().getPath()).length());
		}
	}

	@Test
	public void cancelStopsTheDownload() throws Exception {
		try (Publisher publisher = new Publisher()) {
			AlertDialog question = ask();
			AlertDialog download = update(question);
			ProgressBar bar = download.findViewById(R.id.update_progress);
			// Cancel is pressed while the thread is blocked in a read. After release, that read
			// returns at most one more 1024-byte block, the flag then ends the loop, and the bar
			// stops near 25 with no finish message.
			download.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			publisher.release.countDown();
			SystemClock.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(download.isShowing());
			assertNull(shadowOf((MainActivity) question.getOwnerActivity()).getNextStartedActivity());
			assertTrue(bar.getProgress() < 100);
		}
	}

	/** Starts the app against the publisher and waits for the update question. */
	private static AlertDialog ask() {
		// The version question comes from starting the main activity, so the helper only waits for
		// it to appear.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		// Recording the activity on the dialog lets later steps reach it to read the intents it
		// started.
		question.setOwnerActivity(activity);
		return question;
	}

	/** Taps "update" and waits until the download is under way; returns its dialog. */
	private static AlertDialog update(AlertDialog question) {
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the main looper lets the click's dismiss and the new download dialog take effect
		// before the dialog is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		ProgressBar bar = download.findViewById(R.id.update_progress);
		// Progress above zero means the first block has been written, so the download is now
		// stalled on the latch.
		waitUntil(() -> bar.getProgress() > 0);
		return download;
	}

	private static String text(View view, int id) {
		// A missing cell gives null instead of throwing, so wait conditions can be polled while a
		// list is still empty.
		return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void search(View page, String text) {
		((EditText) page.findViewById(R.id.editText1)).setText(text);
		page.findViewById(R.id.button1).performClick();
	}

	/** A finger's tap on the middle of a cell of the row. */
	private static void tap(HorizontalListView row, int position) {
		View cell = row.getChildAt(position);
		// Touches are raw events at the cell's horizontal centre and y 5, so the row's own touch
		// handling decides which cell was hit. The up event comes 50 ms after the down.
		float x = (cell.getLeft() + cell.getRight()) / 2f;
		long now = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
	}

	/**
	 * The proxy's target while it is open: publishes version 2.0 and serves its package, which
	 * stalls after the first block until released. Every other path is 404.
	 */
	private static class Publisher implements AutoCloseable {
		static final int SIZE = 8192;
		final CountDownLatch release = new CountDownLatch(1);
		/**
		 * Port 0 lets the system pick a free port, which is read back when the proxy port is set.
		 */
		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		/**
		 * Saved so close can put back the proxy port the test run was using.
		 */
		final String proxyPort = System.getProperty("http.proxyPort");

		Publisher() throws Exception {
			server.setExecutor(Executors.newCachedThreadPool());
			server.createContext("/api/app_version.php", exchange -> {
				// Publishing version 2.0 is what brings up the question in these tests. The
				// package URL is answered by the /files/new.apk context below, reached through the
				// proxy.
				byte[] body = "{\"errNum\":\"0\",\"retDate\":[{\"version\":\"2.0\",\"url\":\"http://service-c.example/files/new.apk\"}]}"
						.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			server.createContext("/files/new.apk", exchange -> {
				// The full length is announced up front, so the app's progress has a denominator,
				// while only the first 1024 bytes are sent before the latch.
				exchange.sendResponseHeaders(200, SIZE);
				OutputStream out = exchange.getResponseBody();
				out.write(new byte[1024]);
				out.flush();
				try {
					release.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				out.write(new byte[SIZE - 1024]);
				exchange.close();
			});
			server.start();
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}

		@Override
		public void close() {
			System.setProperty("http.proxyPort", proxyPort);
			// Releasing here frees a handler still blocked on the latch, so its thread does not
			// stay stuck after the test.
			release.countDown();
			server.stop(0);
		}
	}
}
