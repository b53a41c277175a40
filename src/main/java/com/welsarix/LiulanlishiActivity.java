/*
 * Shows the logged-in user's browsing history. onCreate reads the user id stored in the "user"
 * preferences and requests the history for it, and the reply is parsed and fed to tuijieadapter
 * for the list. The back button just finishes the activity.
 */
package com.welsarix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zenlenix.R;
import com.obrerio.api.Myapplication;
import com.lvyouAdapter.tuijieadapter;
import com.aldaRel.LvJson;

/**
 * History: the items that the logged-in user opened, newest first.
 */
public class LiulanlishiActivity extends Activity {
	private ListView mls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jilu);
		mls = findViewById(R.id.listView1);
		// With no stored user the id is an empty string, so the request still goes out with an
		// empty loginId.
		vollyget(getSharedPreferences("user", Context.MODE_PRIVATE).getString("id", ""));
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LiulanlishiActivity.this.finish();
			}
		});
	}

	private void vollyget(String loginid) {
		String url = "http://www.host-two.example/api/liulanlishi.php?loginId=" + loginid;

		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new Listener<String>() {

					@Override
					public void onResponse(String response) {
						LvJson status = new Gson().fromJson(response, LvJson.class);
						// The adapter is attached only when a reply arrives, so on an error the
						// list stays without an adapter and shows nothing.
						mls.setAdapter(new tuijieadapter(LiulanlishiActivity.this, status.getRetDate()));
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
		stringRequest.setTag("heheh");
		Myapplication.getHttpQueue().add(stringRequest);
	}
}
