/*
 * Hosts four tab fragments in one container and switches them from four buttons. onCreate binds
 * the buttons, builds one instance of each fragment and opens the second tab. Each click resets
 * every button, highlights the clicked one and calls select. select runs one transaction that
 * hides every fragment, then adds the chosen one on first use or shows it again, so only one tab
 * is visible and the others keep their state.
 */
package com.welsarix;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.zenlenix.R;
import com.lanriTra.Fragment1;
import com.lanriTra.Fragment2;
import com.lanriTra.Fragment3;
import com.lanriTra.Fragment4;

/**
 * This API level is the one at which the platform added
 * setCompoundDrawablesRelativeWithIntrinsicBounds, which the buttons use.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class MainActivity extends FragmentActivity implements OnClickListener {
	private Button mBtn;
	private Button mBtn1;
	private Button mBtn2;
	private Button mBtn3;
	private Fragment mF1;
	private Fragment mF2;
	private Fragment mF3;
	private Fragment mF4;
	private boolean flag = true;
	private DrawerLayout mDrawerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// Order matters: initView attaches listeners to the buttons that init finds, and select
		// reads isAdded on the fragment fields that initView fills, so calling select earlier
		// would hit null.
		init();
		initView();
		// Index 1 opens the app on Fragment2.
		select(1);
	}

	private void init() {
		mBtn = findViewById(R.id.bt1);
		mBtn1 = findViewById(R.id.bt2);
		mBtn2 = findViewById(R.id.bt3);
		mBtn3 = findViewById(R.id.bt4);
	}

	private void initView() {
		mBtn.setOnClickListener(this);
		mBtn1.setOnClickListener(this);
		mBtn2.setOnClickListener(this);
		mBtn3.setOnClickListener(this);
		mF1 = new Fragment1();
		mF2 = new Fragment2();
		mF3 = new Fragment3();
		mF4 = new Fragment4();
	}

	@Override
	public void onClick(View v) {
		// All four buttons return to their normal icon and black text first, so only the clicked
		// one ends up red with its pressed icon; bt1 maps to index 0, bt2 to 1, bt3 to 2 and bt4
		// to 3.
		resetButtons();
		switch (v.getId()) {
		case R.id.bt1:
			// The zeros leave start, end and bottom empty, so only the top drawable is set.
			mBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
					R.drawable.menu_icon_0_pressed, 0, 0);
			mBtn.setTextColor(getResources().getColor(
					R.color.red));
			select(0);
			break;
		case R.id.bt2:
			mBtn1.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
					R.drawable.menu_icon_1_pressed, 0, 0);
			select(1);
			mBtn1.setTextColor(getResources().getColor(
					R.color.red));
			break;
		case R.id.bt3:
			mBtn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
					R.drawable.menu_icon_2_pressed, 0, 0);
			select(2);
			mBtn2.setTextColor(getResources().getColor(
					R.color.red));
			break;
		case R.id.bt4:
			select(3);
			mBtn3.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
					R.drawable.menu_icon_3_pressed, 0, 0);
			mBtn3.setTextColor(getResources().getColor(
					R.color.red));
			break;
		default:
			break;
		}
	}

	private void resetButtons() {
		mBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
				R.drawable.menu_icon_0_normal, 0, 0);
		mBtn1.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
				R.drawable.menu_icon_1_normal, 0, 0);
		mBtn2.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
				R.drawable.menu_icon_2_normal, 0, 0);
		mBtn3.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
				R.drawable.menu_icon_3_normal, 0, 0);
		mBtn.setTextColor(getResources().getColor(
				R.color.black));
		mBtn1.setTextColor(getResources().getColor(
				R.color.black));
		mBtn2.setTextColor(getResources().getColor(
				R.color.black));
		mBtn3.setTextColor(getResources().getColor(
				R.color.black));
	}

	private void select(int i) {
		FragmentManager fr = getSupportFragmentManager();
		FragmentTransaction tr = fr.beginTransaction();
		// Hiding all four in the same transaction before the show or add means the container never
		// ends with two visible fragments.
		hidefragment(tr);
		switch (i) {
		case 0:
			// A fragment not yet attached is replaced by a fresh instance and added to the frg
			// container; one already attached is only shown, keeping its views and state.
			if (!mF1.isAdded()) {
				mF1 = new Fragment1();
				tr.add(R.id.frg, mF1);
			} else {
				tr.show(mF1);
			}
			break;
		case 1:
			if (!mF2.isAdded()) {
				mF2 = new Fragment2();
				tr.add(R.id.frg, mF2);
			} else {
				tr.show(mF2);
			}
			break;
		case 2:
			if (!mF3.isAdded()) {
				mF3 = new Fragment3();
				tr.add(R.id.frg, mF3);
			} else {
				tr.show(mF3);
			}
			break;
		case 3:
			if (!mF4.isAdded()) {
				mF4 = new Fragment4();
				tr.add(R.id.frg, mF4);
			} else {
				tr.show(mF4);
			}
			break;
		default:
			break;
		}
		tr.commit();
	}

	private void hidefragment(FragmentTransaction tr) {
		if (mF1 != null) {
			tr.hide(mF1);
		}
		if (mF2 != null) {
			tr.hide(mF2);
		}
		if (mF3 != null) {
			tr.hide(mF3);
		}
		if (mF4 != null) {
			tr.hide(mF4);
		}
	}
}
