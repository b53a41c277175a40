/*
 * Issues GET and POST string requests on the queue returned by Myapplication.getHttpQueue(),
 * handing results and failures to the caller's VolleyInterface listeners.
 */
package com.obrerio.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class VolleyRequest {
	public static Context context;
	/**
	 * Every call overwrites this field, so it refers only to the latest request built.
	 */
	public static StringRequest stringqRequest;

	public static void RequstGet(Context context, String url, String tag,
			VolleyInterface vif) {
		// Cancelling by tag first means only the newest request with this tag still delivers a
		// result.
		Myapplication.getHttpQueue().cancelAll(tag);
		stringqRequest = new StringRequest(Request.Method.GET, url,
				vif.loadingListener(), vif.errorListener());
		stringqRequest.setTag(tag);
		Myapplication.getHttpQueue().add(stringqRequest);
		Myapplication.getHttpQueue().start();
	}

	public static void RequstPost(Context context, String url, String tag,
			final Map<String, String> params, VolleyInterface vif) {
		Myapplication.getHttpQueue().cancelAll(tag);
		stringqRequest = new StringRequest(Request.Method.POST, url, vif.loadingListener(), // 成功
				vif.errorListener() // 错误
		) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley takes the POST form fields from this override, so the caller's map
				// becomes the request body.
				return params;
			}
		};
		stringqRequest.setTag(tag);
		Myapplication.getHttpQueue().add(stringqRequest);
		Myapplication.getHttpQueue().start();
	}

}
