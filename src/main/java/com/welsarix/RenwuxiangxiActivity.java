/*
 * Shows one detail record. It reads the "id" extra and the logged-in user's id from the "user"
 * preferences. It first queues a GET that reports the view with both ids, then a GET for the
 * record. The first record in the reply sets the title, summary text and a cached image, and its
 * HTML content is loaded into the WebView inside a width-fitting stylesheet. All requests share
 * the application queue and the tag "heheh".
 */
package com.welsarix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zenlenix.R;
import com.obrerio.api.Myapplication;
import com.lvyouAdapter.MyPagerAdapter;
import com.aldaRel.ViewpJson;
import com.aldaRel.Viewpa;
import com.aldaRel.XiangJson;
import com.aldaRel.Xiangxi;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class RenwuxiangxiActivity extends FragmentActivity {

	private Gson gson;
	private TextView mTfan, mTitle, mjie;
	private ViewPager mViewPager, mViewPager2;
	private List<ImageView> mList, mList2;
	public static final int START = -1;
	public static final int STOP = -2;
	public static final int UPDATE = -3;
	public static final int RECORD = -4;
	private int mCount = 0, mCount1 = 0;
	private ImageView[] dots=new ImageView[4];
	private ImageView dot0, dot1, dot2, dot3;
	private List<String> urlList;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView mtu;
	private WebView mWebView;
	private MyPagerAdapter mAdapter, mAdapter2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.renwuxiangxi);
		init();
		Intent intent = getIntent();
		String id1 = intent.getStringExtra("id");
		// A missing "id" key gives an empty id, which is still sent in the view report.
		SharedPreferences sp = getSharedPreferences("user",
				Context.MODE_PRIVATE);
		String loginId = sp.getString("id", "");
		// Both requests go onto the same queue. Volley can finish them in any order, and only the
		// second one updates the screen.
		vollyget1(loginId, id1);
		vollyget(id1);
		mTfan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RenwuxiangxiActivity.this.finish();
			}
		});

	}

	private void init() {
		mTfan = findViewById(R.id.button1);

		mTitle = findViewById(R.id.textView7);
		mWebView = findViewById(R.id.webView1);
		mjie = findViewById(R.id.jianjie);
		mtu = findViewById(R.id.imageView1);

	}

	/**
	 * Appends the id unencoded to the query string and fills the views on the main thread, where
	 * Volley delivers responses.
	 */
	private void vollyget(String id) {
		String url = "http://www.host-one.example/api/listxiangxi.php?id="
				+ id;

		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new Listener<String>() {

					@Override
					public void onResponse(String response) {
						gson = new Gson();
						final XiangJson status = gson.fromJson(response,
								XiangJson.class);
						// A missing or empty reply returns early, which keeps the get(0) calls
						// below from throwing and leaves the views unchanged.
						if (status == null || status.getRetDate() == null || status.getRetDate().isEmpty()) {
							return;
						}
						List<Xiangxi> mList = status.getRetDate();

						// Styles so that the server HTML fits the screen width
						String newContent = "<style type=\"text/css\">*{font-size:14px;line-height:20px;letter-spacing:1px;} body div{width:100%}body img{display:block;width:100%;max-width:100%;}</style>";

						// Puts the style block ahead of the record's HTML, so that images and divs
						// are stretched to the WebView width.
						newContent = "<html><header>" + newContent
								+ "</header><body>"
								+ mList.get(0).getContent() + "</body></html>";

						mWebView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);

						mTitle.setText(mList.get(0).getName());
						mjie.setText(mList.get(0).getReadme());

						// Caching in memory and on disk avoids downloading the image again when
						// the screen reopens. RGB_565 uses 2 bytes per pixel instead of the 4 used
						// by ARGB_8888, with no alpha channel.
						DisplayImageOptions options = new DisplayImageOptions.Builder()
								.cacheInMemory(true)
								.displayer(new RoundedBitmapDisplayer(50))
								.displayer(new FadeInBitmapDisplayer(100))
								.cacheOnDisk(true)
								.bitmapConfig(Bitmap.Config.RGB_565).build();
						// ImageLoader loads the image asynchronously from the record's img URL
						// into mtu, using the options above.
						ImageLoader.getInstance().displayImage(
								mList.get(0).getImg(), mtu, options);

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
	 * Fetches the ad list from the second host and only logs its size and urlList, so no views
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
						System.out.println("哈哈哈哈grrggrgr" + urlList);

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
	 * Reports the view of record infoid by loginId through the query string. Both the response and
	 * any error are ignored, so a failed report does not affect the screen.
	 */
	private void vollyget1(String loginid, String infoid) {
		String url = "http://www.host-two.example/api/liulan.php?infosId=" + infoid
				+ "&loginId=" + loginid;

		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new Listener<String>() {

					@Override
					public void onResponse(String response) {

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
