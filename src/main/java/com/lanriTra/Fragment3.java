/*
 * Shows a grid of search results from qiuchang.php, filtered by the title typed into the EditText.
 * The grid loads once when the view is created, using the field's starting text, and the button
 * repeats the same request. Each reply replaces the grid's adapter and click listener. Tapping a
 * cell opens QiuchangxiangxiActivity with that entry's id.
 */
package com.lanriTra;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zenlenix.R;
import com.obrerio.api.Myapplication;
import com.lvyouAdapter.Qiuadapter;
import com.aldaRel.QiuJson;
import com.aldaRel.Qiuchang;
import com.welsarix.QiuchangxiangxiActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class Fragment3 extends Fragment{
     private Gson gson;
     private GridView mqiu;
     private TextView mTx,mTx2;
     private Qiuadapter mdapter;
     private EditText mserch;
     private Button mser;
     private String name1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View  view=inflater.inflate(R.layout.fragment3,container,false);
		mqiu=view.findViewById(R.id.gridView1);
		mser=view.findViewById(R.id.button1);
		mserch=view.findViewById(R.id.editText1);
		// The button and the first load below both go through vollyget, so a search and the
		// initial load build their URL the same way.
		mser.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				vollyget();				
			}
		});
		vollyget();
		return view;
	}
	private void vollyget() {
		String name=mserch.getText().toString();
		try {
			// The encoded text goes into the name1 field. If encoding throws, the previous value
			// is reused, which is null on the first call. For example, "a b" becomes "a+b".
			name1=URLEncoder.encode(name, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// For example, the text "a b" gives qiuchang.php?title=a+b.
		String url="http://service-b.example/api/qiuchang.php"+"?"+"title="+name1;
		System.out.println("哈哈哈"+url);

		StringRequest stringrequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				gson=new Gson();
			
				QiuJson status=gson.fromJson(response, QiuJson.class);
				final List<Qiuchang> result=status.getRetDate();
				mdapter=new Qiuadapter(getActivity(), result);			
				mdapter.notifyDataSetChanged();
				mqiu.setAdapter(mdapter);
				// The listener captures this reply's result list, so each position indexes the
				// same list that this adapter shows.
				mqiu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						Intent in=new Intent(getActivity(), QiuchangxiangxiActivity.class);
						in.putExtra("id", result.get(arg2).getId());
						startActivity(in);
					
					}
				});

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {


			}
		});
		stringrequest.setTag("heheh");
		Myapplication.getHttpQueue().add(stringrequest);
	}
}
