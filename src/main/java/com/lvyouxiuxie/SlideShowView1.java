/*
 * Builds an image pager with a row of dots beneath it, filled from a JSON reply fetched over HTTP.
 * setDate queues the request, and its reply adds one cropped image and one dot per picture, then
 * installs the pager adapter. The page-change listener set in the constructor keeps only the dot
 * at the current page focused, so mImages and mDots must stay index-aligned.
 */
package com.lvyouxiuxie;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a venue's pictures, with one dot per picture marking the page shown.
 */
public class SlideShowView1 extends FrameLayout {
	private Context mContext;
	private ViewPager mViewPager;
	private LinearLayout mDotLayout;
	/**
	 * Kept in step with mDots, so entry i of each belongs to the same picture.
	 */
	private List<ImageView> mImages = new ArrayList<ImageView>();
	private List<ImageView> mDots = new ArrayList<ImageView>();

	public SlideShowView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
		mViewPager = findViewById(R.id.viewPager);
		mDotLayout = findViewById(R.id.dotLayout);
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < mDots.size(); i++) {
					// Every dot is repainted on each page change, so exactly one ends up focused
					// whatever page was shown before.
					mDots.get(i).setImageResource(i == position ? R.drawable.dot_focus : R.drawable.dot_blur);
				}
			}
		});
	}

	/** Requests the pictures of venue id and shows them. */
	public void setDate(String id) {
		// The id is appended as given, so any characters in it reach the query string unchanged.
		String url = "http://www.host-two.example/api/guanggao.php?id=" + id;
		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new Listener<String>() {

					@Override
					public void onResponse(String response) {
						ViewpJson status = new Gson().fromJson(response, ViewpJson.class);
						List<Viewpa> mList = status.getRetDate();
						// Each reply appends to both lists and to the dot row rather than clearing
						// them, so calling setDate twice doubles the dots and the pages.
						for (int i = 0; i < mList.size(); i++) {
							ImageView image = new ImageView(mContext);
							image.setScaleType(ImageView.ScaleType.CENTER_CROP);
							ImageLoader.getInstance().displayImage(mList.get(i).getImg(), image);
							mImages.add(image);
							ImageView dot = new ImageView(mContext);
							dot.setPadding(4, 0, 4, 0);
							// Only the first dot starts focused, matching page 0, which the pager
							// shows before any swipe.
							dot.setImageResource(i == 0 ? R.drawable.dot_focus : R.drawable.dot_blur);
							mDotLayout.addView(dot);
							mDots.add(dot);
						}
						// The adapter is set after the loop, so it receives the full image list at
						// once.
						mViewPager.setAdapter(new MyPagerAdapter(mImages));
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
