/*
 * Password-change screen where the user enters a phone number, a new password and a verification
 * code. Pressing the code button checks the number and that a password was typed. It then starts a
 * 60-second countdown that locks the button and asks the server, by GET, to send a code. Pressing
 * submit posts the phone, password and code, and closes the screen on success. The countdown is
 * kept in a field so that onDestroy can cancel it.
 */
package com.welsarix;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.View.OnClickListener;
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

public class MainActivityxiuma extends Activity {
	private Button myanzhenma;
	private String url;
	private Gson gson;
	/**
	 * Eleven is the length isMobileNum accepts, so this value both caps the phone field and
	 * triggers the check in afterTextChanged.
	 */
	private static final int MAX_TEXT_INPUT_LENGTH = 11;	/** 手机号 */
	private EditText username;	/** 新密码 */
	private EditText password;	/** 输入验证码 */
    private EditText mshurushoujima;
	private TextView mtTextView;
	private Button mzhuce;
	private static Context context;
	private TimeCount time;
	private String code1;
	private String code;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xiuzhengma);
		init();
		mtTextView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Only characters found in the login_only_can_input string resource can be typed, and the
		// field reports the password input variation.
		password.setKeyListener(new DigitsKeyListener() {
			public int getInputType()	{
				return InputType.TYPE_TEXT_VARIATION_PASSWORD;
			}
			
			protected char[] getAcceptedChars() {
				return getStringData(R.string.login_only_can_input).toCharArray();
			}
		});
		username.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// This runs only when the text is exactly 11 characters long, which the length filter
			// also makes the maximum.
			public void afterTextChanged(Editable s) {
				if (MAX_TEXT_INPUT_LENGTH == s.toString().length())
					isMobileNum(username.getText().toString());
			}
		});
		username.setFilters(new InputFilter[] { // 设置输入长度限制
				new InputFilter.LengthFilter(MAX_TEXT_INPUT_LENGTH) });
	}

	/** 初始化控件的方法 */
	private void init() {
		username = findViewById(R.id.et_name);
		password = findViewById(R.id.et_pass);
		mshurushoujima = findViewById(R.id.shurushoujima);
		mtTextView = findViewById(R.id.button1);
		myanzhenma = findViewById(R.id.yanzhengma);
		mzhuce = findViewById(R.id.zhuce);
		// One listener serves all three views and dispatches on view id; a click on the code field
		// matches no case and does nothing.
		MyListener myListener = new MyListener();
		myanzhenma.setOnClickListener(myListener);
		mshurushoujima.setOnClickListener(myListener);
		mzhuce.setOnClickListener(myListener);
	}

	/** 判断手机号是否有效 */
	public static boolean isMobileNum(String mobiles) {
		Pattern p = Pattern
				.compile("^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		System.out.println(m.matches() + "---");
		return m.matches();
	}

	/** 读取字符串资源 */
	public String getStringData(int id) {
		return getResources().getString(id);
	}

	private void vollyget(String phone) {
		// Uri.encode escapes the phone for the query string; the response body is never read.
		String url = "http://www.travelapp.example/api/send.php?phone="
				+ Uri.encode(phone);
		System.out.println("嘎嘎嘎" + url);
		StringRequest request = new StringRequest(Method.GET, url,
				new Listener<String>() {
					@Override
					public void onResponse(String response) {
						gson = new Gson();
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		// Both requests carry the same tag, so the shared queue can cancel them together by that
		// tag.
		request.setTag("heheh");
		Myapplication.getHttpQueue().add(request);
	}
	private void vollyget1(String phone, String password, String code) {
		String url = "http://www.travelapp.example/api/xiu.php";
		System.out.println("哈哈哈哈哈哈" + phone);
		StringRequest request = new StringRequest(Method.POST, url,
				new Listener<String>() {
					@Override
					public void onResponse(String response) {
						gson = new Gson();
						 XiangJson status = gson.fromJson(response, XiangJson.class);
							 // Error number "0" is success; any other number gets the same failure
							 // toast as a network error and keeps the screen open.
							 if ("0".endsWith(status.getErrNum())) {
								 Toast.makeText(MainActivityxiuma.this, "修改成功",
											Toast.LENGTH_SHORT).show();
								 finish();
							 }else{
								 Toast.makeText(MainActivityxiuma.this, "修改失败",
											Toast.LENGTH_SHORT).show();
							 }

					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(MainActivityxiuma.this, "修改失败",
								Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("phone", phone);
				params.put("password", password);
				// The verification code is sent under the key yema.
				params.put("yema", code);
				return params;
			}
		};
		request.setTag("heheh");
		Myapplication.getHttpQueue().add(request);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops onTick and onFinish from updating the button after the screen is gone.
		if (time != null) {
			time.cancel();
		}
	}
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			myanzhenma.setText("重新验证");
			myanzhenma.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			myanzhenma.setClickable(false);
			// Integer division drops the fraction, so 45999 ms left shows 45. The button is
			// disabled on every tick until onFinish makes it clickable again.
			myanzhenma.setText(millisUntilFinished / 1000 + "秒后重新获取");
		}
	}
	class MyListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.yanzhengma: // 验证码
				// An invalid number is rejected first, and the second branch repeats the number
				// check. The last branch is therefore reached only for a valid number with an
				// empty password.
				if (!isMobileNum(username.getText().toString()))  {	
					Toast.makeText(MainActivityxiuma.this, "手机号错误,请输入正确手机号",
							Toast.LENGTH_SHORT).show();
				} else if ((!password.getText().toString().equals(""))
						&& (isMobileNum(username.getText().toString()))) {
					// 60000 ms in total with a tick every 1000 ms gives about 60 updates; each
					// press creates a new timer and stores it for onDestroy.
					time = new TimeCount(60000, 1000);
					time.start();
					vollyget(username.getText().toString());
				} else {
					Toast.makeText(MainActivityxiuma.this, "输入的密码不能为空",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.zhuce: // 修改密码
				// Sends whatever the three fields hold; no local checks run on this path.
				vollyget1(username.getText().toString(), password.getText().toString(), mshurushoujima.getText().toString());
				break;
			default:
				break;
			}
		}
	}
}
