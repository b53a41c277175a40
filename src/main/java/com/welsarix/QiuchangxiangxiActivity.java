/*
 * Shows one venue's details. It reads the "id" extra, passes it to the slideshow view, and fetches
 * the detail record by GET. The first record in the reply sets the title, address, phone and
 * intro, and its HTML content is loaded into the WebView inside a stylesheet that scales text and
 * images to the screen width. The back control just finishes the activity.
 */
package com.welsarix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.aldaRel.QiuJson;
import com.aldaRel.Qiuchang;
import com.aldaRel.ViewpJson;
import com.aldaRel.Viewpa;
import com.lvyouxiuxie.SlideShowView1;

import java.util.List;

public class QiuchangxiangxiActivity extends FragmentActivity {
	private TextView mTfan;
	private Gson gson;
	private SlideShowView1 mpager;
	private TextView mTitle, madress, mtel, mintro;
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qiuchangxiangxi);

		init();
		Intent intent = getIntent();
		// If the extra is absent, id1 is null, and both the slideshow and the URL receive null
		// (the URL then ends in "id=null").
		String id1 = intent.getStringExtra("id");

		// The slideshow gets the id before the detail request is queued, so the two load
		// independently of each other.
		mpager.setDate(id1);
		vollyget(id1);

		mTfan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				QiuchangxiangxiActivity.this.finish();
			}
		});
		
		
	}

	private void init() {
		mTfan = findViewById(R.id.button1);
		mpager = findViewById(R.id.viewpager);
		mTitle = findViewById(R.id.textView7);
		madress = findViewById(R.id.adress);
		mtel = findViewById(R.id.tel);
		mintro = findViewById(R.id.intro);
		mWebView = findViewById(R.id.webView1);
	}

	private void vollyget(String id) {
		String url = "http://www.host-one.example/api/qiuchangxiangxi.php?id="
				+ id;

		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new Listener<String>() {

					@Override
					public void onResponse(String response) {
						gson = new Gson();
						final QiuJson status = gson.fromJson(response,
								QiuJson.class);
						// A missing or empty reply returns early, which keeps the mList.get(0)
						// calls below from throwing.
						if (status == null || status.getRetDate() == null || status.getRetDate().isEmpty()) {
							return;
						}
						// Only the first record is shown, and any further entries are ignored.
						List<Qiuchang> mList = status.getRetDate();

						// Styles so that the server HTML fits the screen width
						String newContent = "<style type=\"text/css\">*{font-size:14px;line-height:20px;letter-spacing:1px;} body div{width:100%}body img{display:block;width:100%;max-width:100%;}</style>";

						// Puts the style block ahead of the record's HTML, so that rules such as
						// img width 100% apply to the server markup.
						newContent = "<html><header>" + newContent
								+ "</header><body>"
								+ mList.get(0).getContent() + "</body></html>";

						// With a null base URL, relative links in the content have no base to
						// resolve against. The text is read as UTF-8 HTML.
						mWebView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);

						mTitle.setText(mList.get(0).getName());
						// The address and phone get fixed label prefixes. The intro is shown
						// without one.
						madress.setText("地址:" + mList.get(0).getAdress());
						mtel.setText("电话:" + mList.get(0).getTel());
						mintro.setText(mList.get(0).getIntro());

					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
		stringRequest.setTag("heheh");
		Myapplication.getHttpQueue().add(stringRequest);

	}

	/**
	 * Fetches the ad list from the second host and only logs its size, so the layout does not
	 * change.
	 */
	private void vollyget2() {
		String url = "http://www.host-two.example/api/guanggao.php";

		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new Listener<String>() {

					@Override
					public void onResponse(String response) {
						gson = new Gson();
						final ViewpJson status = gson.fromJson(response,
								ViewpJson.class);
						List<Viewpa> mList = status.getRetDate();
						System.out.println("数目为" + mList.size());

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
