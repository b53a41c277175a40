/*
 * Exercises the account screens under Robolectric: the profile tab, login, register, change
 * password, the personal page and the history. The tests check toasts, stored preferences and the
 * activities each button starts. register and submit go through the screens' own buttons and read
 * the verification code from backend(), so every flow uses the same requests the app makes. The
 * user's id and name live in the "user" preferences that the screens also read.
 */
package com.welsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldaRel.Lvtui;
import com.zenlenix.AppTest;
import com.zenlenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
	@Test
	public void profileTabOpensLoginWithoutANameAndThePersonalScreensWithOne() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		activity.findViewById(R.id.bt4).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View page = shown(activity);
		assertEquals("点击登录", ((TextView) page.findViewById(R.id.textView1)).getText().toString());
		assertOpens(activity, page.findViewById(R.id.tiao), MainActivitydenglu.class);
		assertOpens(activity, page.findViewById(R.id.textView2), MainActivitydenglu.class);

		// Back from a login that stored the user.
		controller.pause().stop();
		user().edit().putString("id", "4").putString("name", "13800000004").commit();
		controller.restart().resume();
		assertEquals("13800000004", ((TextView) page.findViewById(R.id.textView1)).getText().toString());
		assertOpens(activity, page.findViewById(R.id.tiao), GerenActivity.class);
		assertOpens(activity, page.findViewById(R.id.textView2), LiulanlishiActivity.class);
	}

	@Test
	public void loginStoresTheUserOrSaysWhatIsWrong() {
		register("17700000005", "abc");
		Activity login = Robolectric.buildActivity(MainActivitydenglu.class).setup().get();
		// A five-digit number is rejected on the spot, so its toast is checked without waiting.
		fill(login, "12345", "abc", null);
		login.findViewById(R.id.log).performClick();
		assertEquals("手机号错误,请输入正确手机号", ShadowToast.getTextOfLatestToast());
		fill(login, "17700000005", "abd", null);
		login.findViewById(R.id.log).performClick();
		// A wrong password and the right one are answered by the server, so these toasts are
		// awaited.
		waitUntil(() -> "密码错误，请重新输入密码".equals(ShadowToast.getTextOfLatestToast()));
		fill(login, "17700000005", "abc", null);
		login.findViewById(R.id.log).performClick();
		waitUntil(() -> "登陆成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(login.isFinishing());
		assertEquals("17700000005", user().getString("name", null));
		// The stored id comes from the server, so only its presence is checked.
		assertTrue(user().getString("id", "").length() > 0);
	}

	@Test
	public void loginScreenOpensRegisterAndChangePasswordAndCloses() {
		Activity login = Robolectric.buildActivity(MainActivitydenglu.class).setup().get();
		assertOpens(login, login.findViewById(R.id.button4), MainActivityzhuma.class);
		assertOpens(login, login.findViewById(R.id.button2), MainActivityxiuma.class);
		login.findViewById(R.id.button3).performClick();
		assertTrue(login.isFinishing());
	}

	@Test
	public void registerSendsACodeOnlyForAPhoneWithAPasswordAndRegistersWithIt() {
		Activity screen = Robolectric.buildActivity(MainActivityzhuma.class).setup().get();
		Button code = screen.findViewById(R.id.yanzhengma);
		// A ten-digit number is refused just as the five-digit one is at login.
		fill(screen, "1380000000", "abc", null);
		code.performClick();
		assertEquals("手机号错误,请输入正确手机号", ShadowToast.getTextOfLatestToast());
		fill(screen, "13800000006", "", null);
		code.performClick();
		assertEquals("输入的密码不能为空", ShadowToast.getTextOfLatestToast());
		// Waiting and then finding no code shows that the refused clicks sent no request.
		SystemClock.sleep(300);
		assertNull(backend().code("13800000006"));

		fill(screen, "13800000006", "abc", null);
		code.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A valid click starts a 60-second countdown label. Advancing the main looper 61 seconds
		// runs it out and turns the label into the retry text.
		assertEquals("60秒后重新获取", code.getText().toString());
		waitUntil(() -> backend().code("13800000006") != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重新验证", code.getText().toString());
		// A wrong code fails first, and then the code the server recorded succeeds.
		submit(screen, "13800000006", "abc", "0000", "注册失败");
		submit(screen, "13800000006", "abc", backend().code("13800000006"), "注册成功");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void changePasswordNeedsAPasswordThenSetsTheNewOneWithTheRightCode() {
		register("18200000007", "old");
		Activity screen = Robolectric.buildActivity(MainActivityxiuma.class).setup().get();
		Button code = screen.findViewById(R.id.yanzhengma);
		fill(screen, "18200000007", "", null);
		code.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("输入的密码不能为空", ShadowToast.getTextOfLatestToast());
		// The label is unchanged, so an empty password starts no countdown.
		assertEquals("获取验证码", code.getText().toString());

		fill(screen, "18200000007", "new", null);
		code.performClick();
		// The sleep lets the code request reach the server before the wrong and right codes are
		// tried.
		SystemClock.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		submit(screen, "18200000007", "new", "0000", "修改失败");
		submit(screen, "18200000007", "new", backend().code("18200000007"), "修改成功");
		assertTrue(screen.isFinishing());

		// Logging in with the new password confirms the change took effect.
		Activity login = Robolectric.buildActivity(MainActivitydenglu.class).setup().get();
		fill(login, "18200000007", "new", null);
		login.findViewById(R.id.log).performClick();
		waitUntil(() -> "登陆成功".equals(ShadowToast.getTextOfLatestToast()));
		// Register, change password and login send the password in the body, not in the URL.
		assertFalse(finished.toString().contains("password"));
	}

	@Test
	public void personalPageShowsTheStoredNameAndId() {
		user().edit().putString("id", "8").putString("name", "13800000008").commit();
		Activity page = Robolectric.buildActivity(GerenActivity.class).setup().get();
		assertTrue(((TextView) page.findViewById(R.id.textView1)).getText().toString().contains("13800000008"));
		// Only containment is checked, so the screen may add labels around the name and id.
		assertTrue(((TextView) page.findViewById(R.id.textView2)).getText().toString().contains("8"));
		page.findViewById(R.id.button1).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void historyListsThePersonsOpenedNewestFirst() {
		user().edit().putString("id", "history").putString("name", "13800000009").commit();
		for (String id : new String[] { "10", "9" }) {
			Activity detail = Robolectric.buildActivity(RenwuxiangxiActivity.class,
					new Intent().putExtra("id", id)).setup().get();
			TextView name = detail.findViewById(R.id.textView7);
			// Waiting for the name means the detail's reply has arrived before the next detail
			// opens, and the sleep keeps the two visits apart in time.
			waitUntil(() -> name.getText().length() > 0);
			SystemClock.sleep(200);
		}
		Activity history = Robolectric.buildActivity(LiulanlishiActivity.class).setup().get();
		ListView list = history.findViewById(R.id.listView1);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		// Person 9 was opened last, so it comes first.
		assertEquals("苏轼", ((Lvtui) list.getAdapter().getItem(0)).getTitle());
		assertEquals("白居易", ((Lvtui) list.getAdapter().getItem(1)).getTitle());
	}

	/** Registers through the register screen, with the code that the stand-in sent. */
	private static void register(String phone, String password) {
		Activity screen = Robolectric.buildActivity(MainActivityzhuma.class).setup().get();
		fill(screen, phone, password, null);
		screen.findViewById(R.id.yanzhengma).performClick();
		waitUntil(() -> backend().code(phone) != null);
		// The register toast is awaited, so the account exists before the caller goes on.
		submit(screen, phone, password, backend().code(phone), "注册成功");
	}

	/** Submits the form of the register or change password screen and waits for the message. */
	private static void submit(Activity screen, String phone, String password, String code, String message) {
		fill(screen, phone, password, code);
		screen.findViewById(R.id.zhuce).performClick();
		waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void fill(Activity screen, String phone, String password, String code) {
		((EditText) screen.findViewById(R.id.et_name)).setText(phone);
		((EditText) screen.findViewById(R.id.et_pass)).setText(password);
		// The login screen calls this with null, so the code field is looked up only when a code
		// is given.
		if (code != null) {
			((EditText) screen.findViewById(R.id.shurushoujima)).setText(code);
		}
	}

	private static void assertOpens(Activity from, View view, Class<? extends Activity> screen) {
		view.performClick();
		// Each call consumes the next started intent, and a click that starts nothing fails here
		// with a null pointer.
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	private static SharedPreferences user() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
	}
}
