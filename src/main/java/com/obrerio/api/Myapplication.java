/*
 * onCreate must run before any getHttpQueue call, which returns null until then. The static field
 * makes the queue reachable without a Context.
 */
package com.obrerio.api;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Holds the one Volley queue that every screen adds its requests to, and sets up the image loader
 * that the adapters and detail screens display pictures through.
 */
public class Myapplication extends Application {
	private static RequestQueue queues;

	@Override
	public void onCreate() {
		super.onCreate();
		queues = Volley.newRequestQueue(getApplicationContext());
		// The ImageLoader must be initialized before any displayImage call in the adapters.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static RequestQueue getHttpQueue() {
		return queues;
	}
}
