/*
 * Adapts a Retdate list into cells that show each entry's name and load its img through the shared
 * ImageLoader. Subclasses choose the cell layout by overwriting mLayout, and whichever layout they
 * choose must contain textView1 and imageView1.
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
import com.aldaRel.Retdate;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Cells of the first tab's grid: each entry's picture and name.
 */
public class Jiudianadapter1 extends ArrayAdapter<Retdate> {
	/**
	 * Read at every inflation, so a subclass constructor can change it before the first getView.
	 */
	protected int mLayout = R.layout.itemtu1;


	public Jiudianadapter1(Context context, List<Retdate> list) {
		// getView inflates mLayout itself and never uses ArrayAdapter's resource, so 0 is passed.
		super(context, 0, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(mLayout, parent, false);
		}
		((TextView) convertView.findViewById(R.id.textView1)).setText(getItem(position).getName());
		ImageLoader.getInstance().displayImage(getItem(position).getImg(),
				(ImageView) convertView.findViewById(R.id.imageView1));
		return convertView;
	}
}
