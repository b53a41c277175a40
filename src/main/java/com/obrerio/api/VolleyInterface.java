/*
 * Two factory methods, one per Volley callback, for a caller to supply.
 */
package com.obrerio.api;

import com.android.volley.Response;

/**
 * What a caller of VolleyRequest hands in: the listeners that receive the answer or the error.
 */
public interface VolleyInterface {
	Response.Listener<String> loadingListener();

	Response.ErrorListener errorListener();
}
