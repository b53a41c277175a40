/*
 * Checks VolleyRequest's static get and post helpers against the local Backend that AppTest
 * reaches through the proxy setting. Each call hands an Answers listener to the helper, and
 * waitUntil runs the main looper until that listener has the expected number of replies or errors.
 * The post test relies on state the Backend keeps for the whole run: the code that send stores,
 * and the user that reg then creates from it.
 */
package com.obrerio.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlenix.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VolleyRequestTest extends AppTest {
	private static final String API = "http://www.travelapp.example/api/";
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void getDeliversTheAnswerOrTheError() {
		Answers answers = new Answers();
		VolleyRequest.RequstGet(context, API + "tuijiehead.php", "get", answers);
		waitUntil(() -> answers.answers.size() == 1);
		assertTrue(answers.answers.get(0).contains("\"name\":\"景点\""));
		// nothing-here matches the path pattern the Backend routes on, but no api of that name
		// exists, so it answers 404; Volley hands that to the error listener with networkResponse
		// set.
		VolleyRequest.RequstGet(context, API + "nothing-here.php", "get", answers);
		waitUntil(() -> answers.errors.size() == 1);
		assertEquals(404, answers.errors.get(0).networkResponse.statusCode);
	}

	@Test
	public void postCarriesItsParametersInTheBody() {
		Answers answers = new Answers();
		// send and reg take their parameters from the query string even under the post tag. The
		// phone is used by no other test, because reg answers errNum 1 for a phone the Backend
		// already holds.
		VolleyRequest.RequstGet(context, API + "send.php?phone=13900000006", "post", answers);
		waitUntil(() -> answers.answers.size() == 1);
		// The code can be read straight from the Backend once send has answered, since the Backend
		// stores the code before it replies.
		String code = backend().code("13900000006");
		VolleyRequest.RequstGet(context, API + "reg.php?phone=13900000006&password=abc&yema=" + code, "post", answers);
		waitUntil(() -> answers.answers.size() == 2);
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", "13900000006");
		params.put("password", "abc");
		// log.php has no query here, so phone and password can reach the Backend only through the
		// POST body; errNum 0 shows they arrived, since an unknown phone gives 1.
		VolleyRequest.RequstPost(context, API + "log.php", "post", params, answers);
		waitUntil(() -> answers.answers.size() == 3);
		// The reply is passed as the assertion message so that a failure shows what came back.
		assertTrue(answers.answers.get(2), answers.answers.get(2).contains("\"errNum\":\"0\""));
	}

	@Test
	public void aSecondCallUnderTheSameTagCancelsTheFirst() {
		Answers first = new Answers();
		Answers second = new Answers();
		VolleyRequest.RequstGet(context, API + "tests.php", "same", first);
		// Same tag as the first call, so the first request is expected never to reach its
		// listener.
		VolleyRequest.RequstGet(context, API + "reports.php", "same", second);
		waitUntil(() -> second.answers.size() == 1);
		// Sleep and idle once more after the second reply, giving a late reply to the first
		// request time to be delivered before the check.
		SystemClock.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(first.answers.isEmpty() && first.errors.isEmpty());
	}

	/**
	 * Records replies and errors in the order the main looper delivers them.
	 */
	private static class Answers implements VolleyInterface {
		final List<String> answers = new ArrayList<String>();
		final List<VolleyError> errors = new ArrayList<VolleyError>();

		@Override
		public Response.Listener<String> loadingListener() {
			return answers::add;
		}

		@Override
		public Response.ErrorListener errorListener() {
			return errors::add;
		}
	}
}
