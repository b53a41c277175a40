/*
 * Runs a sign-up screen where the user enters an 11-digit mobile number, a password and a
 * verification code. Tapping the code button checks the number and password, starts a 60-second
 * countdown that locks the button, and sends a GET with the phone number to the send endpoint.
 * Tapping register posts phone, password and code to the reg endpoint, and closes the screen when
 * the reply's error number marks success. Both requests go onto the shared queue from
 * Myapplication with the tag "heheh". The countdown is cancelled in onDestroy so its callbacks
 * stop updating the button once the screen is gone.
 */
package com.welsarix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zenlenix.R;
import com.obrerio.api.Myapplication;
import com.aldaRel.XiangJson;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivityzhuma extends Activity {
	private static Context context;

	private String code;
	private String code1;

	private Gson gson;
	private EditText username, password, mshurushoujima;
	private Button myanzhenma, mzhuce;

	private TimeCount time;
	/**
	 * Used twice: the LengthFilter caps the username field at this length, and afterTextChanged
	 * runs the regex check when the text reaches it. Eleven matches isMobileNum's pattern, which
	 * is a three-digit prefix plus eight digits.
	 */
	private static final int MAX_TEXT_INPUT_LENGTH = 11;
	private String url;

	private TextView mtTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zhuceyezhengma);

		// init must run first, because the listener calls below dereference the view fields it
		// assigns and would throw NullPointerException on null.
		init();
		
		
		mtTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				MainActivityzhuma.this.finish();
			}
		});
		
		

		
		// Password keys are limited to the characters of the login_only_can_input string resource.
		// getInputType makes the field report the password variation.
		password.setKeyListener(new DigitsKeyListener() {

			@Override
			public int getInputType() {
				return InputType.TYPE_TEXT_VARIATION_PASSWORD;
			}

			@Override
			protected char[] getAcceptedChars() {
				return getStringData(R.string.login_only_can_input).toCharArray();
			}
		});
		username.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The check runs only when exactly 11 characters are present. The length filter
				// below keeps the text from ever getting longer.
				if (MAX_TEXT_INPUT_LENGTH == s.toString().length()) {
					isMobileNum(username.getText().toString());
				}
			}
		});
		username.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				MAX_TEXT_INPUT_LENGTH) });

	}

	private void init() {
		username = findViewById(R.id.et_name);
		password = findViewById(R.id.et_pass);
		mshurushoujima = findViewById(R.id.shurushoujima);
		mtTextView=findViewById(R.id.button1);
		myanzhenma = findViewById(R.id.yanzhengma);
		mzhuce = findViewById(R.id.zhuce);
		MyListener myListener = new MyListener();
		myanzhenma.setOnClickListener(myListener);
		mshurushoujima.setOnClickListener(myListener);
		mzhuce.setOnClickListener(myListener);
	}

	/**
	 * One instance serves three views and picks its action by view id. Clicks on mshurushoujima
	 * match no case and do nothing.
	 */
	class MyListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.yanzhengma:
				// The checks run in order: phone format first, then a non-empty password. Only
				// when both pass does the countdown start and the request go out. For example,
				// "13812345678" with an empty password shows the second toast and sends nothing.
				if (!isMobileNum(username.getText().toString())) {
					Toast.makeText(MainActivityzhuma.this, "手机号错误,请输入正确手机号",
							Toast.LENGTH_SHORT).show();
					return;
				} else if (password.getText().toString().equals("")
						&& isMobileNum(username.getText().toString())) {
					Toast.makeText(MainActivityzhuma.this, "输入的密码不能为空",
							Toast.LENGTH_SHORT).show();

					return;
				} else {
					// Each accepted tap creates a new timer of 60000 ms with 1000 ms ticks, so the
					// button stays locked for about 60 seconds.
					time = new TimeCount(60000, 1000);// 60s
					time.start();
					vollyget(username.getText().toString());
				}

				break;
			case R.id.zhuce:
				// Sends the three field values exactly as they are typed.
				vollyget1(username.getText().toString(), password.getText().toString(), mshurushoujima.getText().toString());
				break;

			}

		}

	}

	/**
	 * onTick locks the button and shows the remaining seconds. onFinish unlocks it and changes its
	 * text to the retry label.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			myanzhenma.setText("重新验证");
			myanzhenma.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			myanzhenma.setClickable(false);
			// Integer division drops the fraction. For example, 59400 ms left shows 59.
			myanzhenma.setText(millisUntilFinished / 1000 + "秒后重新获取");
		}

	}
	

	// 验证手机号是否输入正确
	public static boolean isMobileNum(String mobiles) {
		// Accepts 11 digits that start with 13, 17, 18, or 15 followed by any digit except 4. For
		// example, "13812345678" passes, "15412345678" fails, and "1381234567" fails on length.
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		System.out.println(m.matches() + "---");
		return m.matches();
	}

	public String getStringData(int id) {
		return getResources().getString(id);
	}

	/**
	 * Appends the phone number unencoded to the query string. The reply is parsed into XiangJson,
	 * but nothing on screen changes.
	 */
	private void vollyget(String phone) {
		String url = "http://www.host-one.example/api/send.php?phone="
				+ phone;
		System.out.println("哈哈哈哈哈哈" + url);

		StringRequest stringRequest = new StringRequest(Method.GET, url,
				new Listener<String>() {

					@Override
					public void onResponse(String response) {
						gson = new Gson();
						final XiangJson status = gson.fromJson(response,
								XiangJson.class);

					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
		// Volley's cancelAll can match this request by its tag, and every request in these screens
		// uses the same tag.
		stringRequest.setTag("heheh");

		Myapplication.getHttpQueue().add(stringRequest);

	}

	/**
	 * POST request whose form body comes from getParams below, using the keys phone, password and
	 * yema.
	 */
	private void vollyget1(String phone,String password, String code) {
		String url = "http://www.host-one.example/api/reg.php";

		StringRequest stringRequest = new StringRequest(Method.POST, url,
				new Listener<String>() {

					@Override
					public void onResponse(String response) {
						gson = new Gson();
						final XiangJson status = gson.fromJson(response,
								XiangJson.class);
						// Success is chosen when "0".endsWith(errNum) holds. For example, errNum
						// "0" shows the success toast and finishes the screen, while "1" shows the
						// failure toast and keeps the screen open.
						if ("0".endsWith(status.getErrNum())) {
							Toast.makeText(MainActivityzhuma.this, "注册成功",
									Toast.LENGTH_SHORT).show();
							MainActivityzhuma.this.finish();
						} else {
							Toast.makeText(MainActivityzhuma.this, "注册失败",
									Toast.LENGTH_SHORT).show();
						}

					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network or HTTP errors show the same failure toast, and the form stays
						// filled in for another try.
						Toast.makeText(MainActivityzhuma.this, "注册失败",
								Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("phone", phone);
				params.put("password", password);
				params.put("yema", code);
				return params;
			}
		};
		stringRequest.setTag("heheh");

		Myapplication.getHttpQueue().add(stringRequest);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// time stays null until a code request passes both checks, so the check avoids a
		// NullPointerException here.
		if (time != null) {
			time.cancel();
		}
	}

}
