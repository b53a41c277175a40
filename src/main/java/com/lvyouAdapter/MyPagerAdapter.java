/*
 * Serves a fixed list of ImageViews as ViewPager pages, and each page's view doubles as its key
 * object.
 */
package com.lvyouAdapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One page per picture.
 */
public class MyPagerAdapter extends PagerAdapter {
	private List<ImageView> mList;

	public MyPagerAdapter(List<ImageView> list) {
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the key, so an identity comparison is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mList.get(position));
		return mList.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Detaching the view lets instantiateItem add the same ImageView again when the page comes
		// back.
		container.removeView((View) object);
	}
}
