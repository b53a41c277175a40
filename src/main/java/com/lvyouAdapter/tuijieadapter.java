/*
 * Adapts Lvtui items into rows of the tuijie layout, putting title into textView1 and loading img
 * into imageView1 through the ImageLoader set up by Myapplication. tuijieadapter1 inherits this
 * getView unchanged.
 */
package com.lvyouAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenix.R;
import com.aldaRel.Lvtui;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows of the recommendation list: each item's picture and title.
 */
public class tuijieadapter extends ArrayAdapter<Lvtui> {
	public tuijieadapter(Context context, List<Lvtui> list) {
		super(context, 0, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row the list offers for reuse is refilled; inflation happens only for new rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.tuijie, parent, false);
		}
		((TextView) convertView.findViewById(R.id.textView1)).setText(getItem(position).getTitle());
		ImageLoader.getInstance().displayImage(getItem(position).getImg(),
				(ImageView) convertView.findViewById(R.id.imageView1));
		return convertView;
	}
}
