/*
 * Shows a filterable list for one class at a time, with a horizontal header strip of classes and a
 * version check. On creation it reads the installed version name, loads class "1", loads the
 * header classes and fetches the server's app version. Tapping a header item highlights it,
 * reloads the list for that class and stores its classId in idString. The search button reads
 * idString so that a search stays within the selected class. Each list reply replaces the ListView
 * adapter and its row click listener, so the screen shows whichever reply arrives last.
 */
package com.lanriTra;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zenlenix.R;
import com.obrerio.api.Myapplication;
import com.obrerio.genxin.Banbenhao;
import com.obrerio.genxin.UpdateManager;
import com.lvyouAdapter.HorizontalListViewAdapter;
import com.lvyouAdapter.tuijieadapter;
import com.lvyouAdapter.tuijieadapter1;
import com.aldaRel.LvJson;
import com.aldaRel.Lvtui;
import com.aldaRel.WebServiceItem2;
import com.aldaRel.head;
import com.aldaRel.headJson;
import com.aldaRel.version;
import com.aldaRel.versionJson;
import com.welsarix.RenwuxiangxiActivity;
import com.welsarix.xiangxiActivity;
import com.lvyouxiuxieview.HorizontalListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Fragment2 extends Fragment {
	private ListView mls;
	private FragmentManager manager; 
	private FragmentTransaction ft; 
	private Gson gson;
	private tuijieadapter mAdapter;
	private tuijieadapter1 mTuijieadapter;
	private  ArrayList<WebServiceItem2> mData3 = null;
	private String idString,name1,classid;
	private Button mbt;
	private EditText mE;
	private HorizontalListView hListView;    //自定义HorizontalListView类  
    private HorizontalListViewAdapter hListViewAdapter;
    private  String banben,banben1,banbenurl;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View  view=inflater.inflate(R.layout.fragment2,container,false);
		// The installed version name is read before vollyget5 is queued, so it is already in
		// banben when the server's version arrives for comparison.
		banben=Banbenhao.getVersionName(getActivity());
		mls=view.findViewById(R.id.listView1);
		hListView=view.findViewById(R.id.horizon_listview);
		mE=view.findViewById(R.id.editText1);
		mbt=view.findViewById(R.id.button1);
		// Class "1" is the starting selection, so a search made before any header tap goes to
		// classId=1.
		idString="1";
		vollyget(idString);
		vollyget1();
		vollyget5();
		return view;
	}
	private void vollyget(final String classid){
		String url="http://service-b.example/api/list.php"+"?"+"classId="+classid;
		StringRequest stringrequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				gson=new Gson();
				LvJson status=gson.fromJson(response, LvJson.class);
				final List<Lvtui> result=status.getRetDate();
				
				mAdapter=new tuijieadapter(getActivity(), result);
				mls.setAdapter(mAdapter);
				mls.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// The check uses classid as it was when this request was built, not the
						// current idString. "5".endsWith(classid) is true only for "5" or an empty
						// string. For example, classId "5" opens RenwuxiangxiActivity and "1"
						// opens xiangxiActivity.
						if("5".endsWith(classid)){
							Intent intent=new Intent(getActivity(), RenwuxiangxiActivity.class);
							// The row position is used directly as the index into the same parsed
							// list that was given to the adapter.
							intent.putExtra("id", (result.get(arg2).getId()));
							startActivity(intent);
						}
						else {
							Intent intent=new Intent(getActivity(), xiangxiActivity.class);
							intent.putExtra("id", (result.get(arg2).getId()));
							startActivity(intent);
						}
					}
				});
				// The header reply also sets this button's listener, and whichever reply runs last
				// owns it. Both listeners call vollyget2(idString).
				mbt.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// idString is read when the button is clicked, not when the listener is
						// created, so the search uses the class most recently tapped in the
						// header.
						vollyget2(idString);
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
	private void vollyget2(final String classid){
		// The search text is read at call time from the EditText.
		String name=mE.getText().toString();
		try {
			// The result goes into the name1 field. If encoding throws, name1 keeps its previous
			// value, which is null on the first call. For example, "a b" encodes to "a+b".
			name1=URLEncoder.encode(name, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// For example, idString "1" and the text "a b" give list.php?classId=1&title=a+b.
		String url="http://service-b.example/api/list.php"+"?"+"classId="+classid+"&title="+name1;
		System.out.println("哈哈哈"+url);
		StringRequest stringrequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				gson=new Gson();
				LvJson status=gson.fromJson(response, LvJson.class);
				final List<Lvtui> result=status.getRetDate();
				
				mAdapter=new tuijieadapter(getActivity(), result);
				mls.setAdapter(mAdapter);
				mls.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// The results belong to the class that the search was sent for.
						if("5".endsWith(classid)){
							Intent intent=new Intent(getActivity(), RenwuxiangxiActivity.class);
							intent.putExtra("id", (result.get(arg2).getId()));
							startActivity(intent);
						}
						else {
							Intent intent=new Intent(getActivity(), xiangxiActivity.class);
							intent.putExtra("id", (result.get(arg2).getId()));
							startActivity(intent);
						}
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
	/**
	 * Builds the same search URL as vollyget2, but shows the reply through tuijieadapter1 instead.
	 */
	private void vollyget22(final String classid){
			String name=mE.getText().toString();
			try {
				name1=URLEncoder.encode(name, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String url="http://service-b.example/api/list.php"+"?"+"classId="+classid+"&title="+name1;
			StringRequest stringrequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					gson=new Gson();
					LvJson status=gson.fromJson(response, LvJson.class);
					final List<Lvtui> result=status.getRetDate();
					mTuijieadapter=new tuijieadapter1(getActivity(), result);
					mTuijieadapter.notifyDataSetChanged();
  					mls.setAdapter(mTuijieadapter);
  					mls.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							// "52".endsWith(classid) is true for "52", "2" or an empty string.
							// Those classes open RenwuxiangxiActivity and every other class opens
							// xiangxiActivity.
							if ("52".endsWith(classid)) {
								Intent intent=new Intent(getActivity(), RenwuxiangxiActivity.class);
								intent.putExtra("id", (result.get(arg2).getId()));
								startActivity(intent);
							}
							else {
								Intent intent=new Intent(getActivity(), xiangxiActivity.class);
								intent.putExtra("id", (result.get(arg2).getId()));
								startActivity(intent);
							}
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
	private void vollyget1(){
		String url="http://service-b.example/api/tuijiehead.php";
		StringRequest stringrequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				gson=new Gson();
				headJson status=gson.fromJson(response, headJson.class);
				// Each head entry supplies a classId, which is used to reload the list when that
				// entry is tapped.
				final ArrayList<head> result=status.getRetDate();
				
				hListViewAdapter = new HorizontalListViewAdapter(getActivity(), result,0);  
			    hListView.setAdapter(hListViewAdapter);  
				hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
			        @Override  
			        @SuppressLint("ResourceAsColor")
					public void onItemClick(AdapterView<?> parentView, View arg1, int arg2, long arg3) {  
			        	
			        	// The tapped position is handed to the adapter, and notifyDataSetChanged
			        	// redraws the strip so the new selection is shown.
			        	hListViewAdapter.setData(result,arg2);
			        	hListViewAdapter.notifyDataSetChanged();
			        	// The request takes the classId as an argument, so updating idString after
			        	// it does not affect the reload. Every tap queues a new request, and the
			        	// list shows whichever reply is delivered last.
			        	vollyget(result.get(arg2).getClassId());
			        	// From here on, the search button searches within the tapped class.
			        	idString=result.get(arg2).getClassId();
			         
			         }   
			    });  
				mbt.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						vollyget2(idString);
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
	private void vollyget5() {
		String url="http://service-c.example/api/app_version.php";
		StringRequest stringrequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				gson=new Gson();
				versionJson status=gson.fromJson(response, versionJson.class);
				final List<version> result=status.getRetDate();
				// Only the first entry is used, and it supplies both the download URL and the
				// version. A reply with an empty list throws IndexOutOfBoundsException inside this
				// callback.
				banbenurl=result.get(0).getUrl();
				banben1=result.get(0).getVersion();
				System.out.println("哈哈"+banben);
				System.out.println("哈哈2"+banben1);
				// This is exact string equality, so any difference triggers the update. For
				// example, "1.0" against "1.0.0" starts UpdateManager, and so does an older
				// version on the server.
				if (!banben1.equals(banben)) {
					UpdateManager manager=new UpdateManager(getActivity(), banbenurl);
					manager.checkUpdate();
				}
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
