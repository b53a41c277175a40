/*
 * Fills two grids from two separate HTTP GET requests. Each JSON reply is parsed by Gson into a
 * Json object, and its getRetDate list of Retdate goes to an adapter. onCreateView looks up both
 * grids and then queues both requests on the queue from Myapplication.getHttpQueue(). The replies
 * set the adapters later, so the grid fields must already be assigned when the requests are
 * queued.
 */
package com.lanriTra;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zenlenix.R;
import com.obrerio.api.Myapplication;
import com.lvyouAdapter.JiudianAdapter;
import com.lvyouAdapter.Jiudianadapter1;
import com.aldaRel.Json;
import com.aldaRel.Retdate;
import com.lvyouxiuxieview.GredViewForScrollView;

import java.util.List;
import java.util.Map;

public class Fragment1 extends Fragment{
	private  GredViewForScrollView mGridView,mG2;
    private Jiudianadapter1 mAdapter;
    private JiudianAdapter mAdapter1;
    private FragmentManager manager; 
    private FragmentTransaction ft; 
	private Gson gson;
	private SimpleAdapter sim_adapter,sim_adapter1;
	private List<Map<String, Object>> data_list;
	private TextView mtx,mtx1;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View  view=inflater.inflate(R.layout.fragment1,container,false);	
		mGridView=view.findViewById(R.id.gridView1);
		mG2=view.findViewById(R.id.gridView2);
		// Both calls only queue requests. Volley delivers each reply on the main thread after
		// onCreateView has returned, so mtx1, which is looked up below, is already set by the time
		// vollyget's reply uses it.
		vollyget();
		vollyget1();
		mtx=view.findViewById(R.id.tview1);
		mtx1=view.findViewById(R.id.textView2);
		
		return view;
	}
	private void vollyget1() {
		String url="http://service-a.example/api/reports.php";
		StringRequest stringrequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				gson=new Gson();
				Json status=gson.fromJson(response, Json.class);
				// The parsed list goes straight to a new adapter, one Retdate per grid cell. Each
				// reply replaces whatever adapter the grid held before.
				final List<Retdate> result=status.getRetDate();

				mAdapter1=new JiudianAdapter(getActivity(), result);
				mG2.setAdapter(mAdapter1);

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {


			}
		});
		// The tag lets these requests be cancelled as a group through the queue's cancelAll(tag).
		stringrequest.setTag("hehehehe");
		Myapplication.getHttpQueue().add(stringrequest);
	}
	private void vollyget() {
		String url="http://service-a.example/api/tests.php";
		StringRequest stringrequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				gson=new Gson();
				// Gson builds a fresh parser for each reply, and the gson field keeps only the
				// most recent one.
				Json status=gson.fromJson(response, Json.class);
				final List<Retdate> result=status.getRetDate();
				mtx1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

					}
				});
				mAdapter=new Jiudianadapter1(getActivity(), result);
				mGridView.setAdapter(mAdapter);

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {


			}
		});
		stringrequest.setTag("heheh");
		Myapplication.getHttpQueue().add(stringrequest);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		manager = getFragmentManager();
	}
	
	

}
