/*
 * Shows one item's detail. onCreate takes the id from the starting intent and requests it, and the
 * reply's first entry supplies the title text and an HTML body rendered in the WebView. Nothing is
 * shown until that reply arrives, and a failed or empty reply leaves the screen blank.
 */
package com.welsarix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zenlenix.R;
import com.obrerio.api.Myapplication;
import com.aldaRel.XiangJson;
import com.aldaRel.Xiangxi;

import java.util.List;

/**
 * Detail of an item of any class but persons: its name and its content.
 */
public class xiangxiActivity extends Activity {
	private TextView mTfan, mTitle;
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xiangxi);
		mTfan = findViewById(R.id.button1);
		mTitle = findViewById(R.id.textView7);
		mWebView = findViewById(R.id.webView1);
		// A missing extra gives null, which string concatenation appends to the URL as the text
		// "null".
		vollyget(getIntent().getStringExtra("id"));
		mTfan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				xiangxiActivity.this.finish();
			}
		});
	}

	private void vollyget(String id) {
		String url = "http://www.host-one.example/api/listxiangxi.php?id="
				+ id;

		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new Listener<String>() {

					@Override
					public void onResponse(String response) {
						XiangJson status = new Gson().fromJson(response, XiangJson.class);
						// Guards against an unparsable empty body, a missing list or an empty
						// list, each of which would otherwise make the get(0) calls below fail.
						if (status == null || status.getRetDate() == null || status.getRetDate().isEmpty()) {
							return;
						}
						// Only the first entry is used, even if the reply holds more.
						List<Xiangxi> mList = status.getRetDate();

						// Styles so that the server HTML fits the screen width
						String newContent = "<style type=\"text/css\">*{font-size:14px;line-height:20px;letter-spacing:1px;} body div{width:100%}body img{display:block;width:100%;max-width:100%;}</style>";
						newContent = "<html><header>" + newContent
								+ "</header><body>"
								+ mList.get(0).getContent() + "</body></html>";
						mWebView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
						mTitle.setText(mList.get(0).getName());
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
