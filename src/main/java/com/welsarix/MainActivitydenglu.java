/*
 * Login screen that checks the phone number's format locally and posts the phone and password to
 * the login endpoint with Volley. On success it saves the returned person id and name in the
 * "user" preferences and closes. The other buttons close the screen or open MainActivityzhuma or
 * MainActivityxiuma. Everything after the request is driven by the server's error number, which
 * arrives through the Volley listeners.
 */
package com.welsarix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zenlenix.R;
import com.obrerio.api.Myapplication;
import com.aldaRel.Deng;
import com.aldaRel.DengJson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivitydenglu extends Activity {
	private Button mBtn;
	private Button mBtn1;
	private Button mBtn2;
	private Button mlogin;
	private EditText et_name;
	private EditText et_pass;
	private String url;
	private Gson gson;
	String retData2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.denglu);
		mBtn = findViewById(R.id.button3);
		mBtn1 = findViewById(R.id.button2);
		mBtn2 = findViewById(R.id.button4);
		mlogin = findViewById(R.id.log);
		et_name = findViewById(R.id.et_name);
		et_pass = findViewById(R.id.et_pass);
		mBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mlogin.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A malformed number stops here with a toast, so no request is sent; the password
				// itself is not checked locally.
				if(!isMobileNum(et_name.getText().toString())){
					Toast.makeText(MainActivitydenglu.this, "手机号错误,请输入正确手机号",
							Toast.LENGTH_SHORT).show();
					return;
				}
				vollyget1(et_name.getText().toString(),
						et_pass.getText().toString());
			}
		});
		mBtn2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MainActivitydenglu.this,
						MainActivityzhuma.class);
				startActivity(intent);
			}
		});
		mBtn1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MainActivitydenglu.this,
						MainActivityxiuma.class);
				startActivity(intent);
			}
		});
	}
	 /**
	  * Accepts exactly 11 digits whose first three are 13x, 15x with x any digit except 4, 17x or
	  * 18x. For example, 13812345678 matches, while 14812345678 and 1381234567 do not. The second
	  * matches() call gives the same answer, because matches() resets the matcher.
	  */
	 public static boolean isMobileNum(String mobiles) {
		 Pattern p = Pattern
                 .compile("^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$"); 
         Matcher m = p.matcher(mobiles);
         System.out.println(m.matches()+"---");
         return m.matches();
}
	private void vollyget1(String phone, String password) {
		String url = "http://www.travelapp.example/api/log.php";
		System.out.println("哈哈哈哈哈哈" + phone);
		// For a POST, Volley calls getParams, so the phone and password go as form fields in the
		// request body rather than in the URL.
		StringRequest request = new StringRequest(Method.POST, url,
				new Listener<String>() {
					@Override
					public void onResponse(String response) {
						gson = new Gson();
						DengJson status = gson.fromJson(response,
								DengJson.class);
						List<Deng> result = status.getRetDate();
						// Error number "0" is success; the returned list must then have at least
						// one entry, because its id and name are read with get(0).
						if ("0".endsWith(status.getErrNum())) {
							// The private "user" preferences store the values under the keys id
							// and name. commit writes them synchronously before finish closes the
							// screen.
							SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
							Editor editor = preferences.edit();
							editor.putString("id", result.get(0).getPersonId());
							editor.putString("name", result.get(0).getPersonname());
							editor.commit();
							Toast.makeText(MainActivitydenglu.this, "登陆成功",Toast.LENGTH_SHORT).show();
							finish();
						} else if ("2".endsWith(status.getErrNum())) {
							Toast.makeText(MainActivitydenglu.this, "密码错误，请重新输入密码",
									Toast.LENGTH_SHORT).show();
						}

					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network and HTTP failures arrive here instead of in onResponse.
						Toast.makeText(MainActivitydenglu.this, "登陆失败",
								Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("phone", phone);
				params.put("password", password);
				return params;
			}
		};
		Myapplication.getHttpQueue().add(request);
	}

}
