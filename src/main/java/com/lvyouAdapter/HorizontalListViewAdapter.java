/*
 * Turns a list of head entries into one-line text cells showing each entry's name, and colors the
 * cell whose index equals the selected position red and every other cell black. setData only swaps
 * the list and selection held here, and getView reads both afresh for every cell it draws.
 */
package com.lvyouAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlenix.R;
import com.aldaRel.head;

import java.util.ArrayList;

/**
 * One cell per class name; the selected one is drawn red.
 */
public class HorizontalListViewAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<head> mList;
	private int mSelected;

	public HorizontalListViewAdapter(Context context, ArrayList<head> list, int selected) {
		this.mContext = context;
		setData(list, selected);
	}

	public void setData(ArrayList<head> list, int selected) {
		this.mList = list;
		this.mSelected = selected;
	}

	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly here.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_list_item, parent, false);
		}
		TextView text = convertView.findViewById(R.id.text_list_item);
		text.setText(mList.get(position).getName());
		// A selected value outside 0 to count-1, such as -1, leaves every cell black.
		text.setTextColor(mContext.getResources().getColor(position == mSelected ? R.color.red : R.color.black));
		return convertView;
	}
}
