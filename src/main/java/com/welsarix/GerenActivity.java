/*
 * Reads name and id once in onCreate from the private user preferences. A missing key shows as an
 * empty value after its label prefix, and the labels don't change if the stored values change
 * while the page is open.
 */
package com.welsarix;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenlenix.R;

/**
 * The logged-in user's page: name and id as the login stored them.
 */
public class GerenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.geren);
		SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
		((TextView) findViewById(R.id.textView1)).setText("用户名:" + sp.getString("name", ""));
		((TextView) findViewById(R.id.textView2)).setText("ID:" + sp.getString("id", ""));
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GerenActivity.this.finish();
			}
		});
	}
}
