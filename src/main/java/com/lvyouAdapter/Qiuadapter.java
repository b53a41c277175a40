/*
 * Adapts Qiuchang venues into grid cells of the qiuitem layout. Each cell gets the name and adress
 * text, and its img is loaded through the ImageLoader that Myapplication initializes.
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
import com.aldaRel.Qiuchang;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Cells of the venue grid: each venue's picture, name and address.
 */
public class Qiuadapter extends ArrayAdapter<Qiuchang> {
	public Qiuadapter(Context context, List<Qiuchang> list) {
		// getView never uses ArrayAdapter's resource, so 0 is passed.
		super(context, 0, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is refilled with all three values, so no text from an earlier venue
		// stays behind.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.qiuitem, parent, false);
		}
		((TextView) convertView.findViewById(R.id.textView1)).setText(getItem(position).getName());
		((TextView) convertView.findViewById(R.id.adress)).setText(getItem(position).getAdress());
		ImageLoader.getInstance().displayImage(getItem(position).getImg(),
				(ImageView) convertView.findViewById(R.id.imageView1));
		return convertView;
	}
}
