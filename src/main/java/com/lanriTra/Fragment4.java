/*
 * Shows the user tab, with a name label and two click targets. onStart reads "name" from the
 * private "user" preferences and shows either that name or a fixed placeholder. Both click
 * handlers compare the label to that same placeholder. When they match they open
 * MainActivitydenglu; otherwise they open LiulanlishiActivity or GerenActivity.
 */
package com.lanriTra;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlenix.R;
import com.obrerio.coomm.StringUtils;
import com.welsarix.GerenActivity;
import com.welsarix.LiulanlishiActivity;
import com.welsarix.MainActivitydenglu;

public class Fragment4 extends Fragment{

	private Button mbt;
	private TextView mji,mtx;
	private RelativeLayout mtiao;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View  view=inflater.inflate(R.layout.fragment4,container,false);
		mtiao=view.findViewById(R.id.tiao);
		mtx=view.findViewById(R.id.textView1);
		mji=view.findViewById(R.id.textView2);
		mji.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// This literal must match the one set in onStart. If only one of them is changed,
				// the comparison no longer detects the placeholder and a user with no stored name
				// is sent to LiulanlishiActivity.
				if (mtx.getText().toString().equals("点击登录")) {
					Intent intent1=new Intent(getActivity(), MainActivitydenglu.class);
					startActivity(intent1);
				}
				else {
					Intent intent=new Intent(getActivity(), LiulanlishiActivity.class);
					startActivity(intent);
				}
				
			}
		});
		mtiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The same placeholder check as above decides between MainActivitydenglu and
				// GerenActivity for the other click target.
				if (mtx.getText().toString().equals("点击登录")) {
					Intent intent1=new Intent(getActivity(), MainActivitydenglu.class);
					startActivity(intent1);
				}
				else {
					Intent intent=new Intent(getActivity(), GerenActivity.class);
					startActivity(intent);
				}
			}
		});
		
		return view;
	}
	@Override
	public void onStart() {
		// onStart runs each time the fragment becomes visible, so the label is refreshed after the
		// user returns from another screen.
		SharedPreferences spf=getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
		// A missing key yields the default "", which is then tested by StringUtils.isEmpty.
		String name=spf.getString("name", "");
		System.out.println("哈哈哈"+name);
		if (StringUtils.isEmpty(name)) {
			mtx.setText("点击登录");
		}
		else {
			mtx.setText(name);
		}
		super.onStart();
	}

}
