/*
 * Only forwards its constructor, inheriting getView and the tuijie layout.
 */
package com.lvyouAdapter;

import android.content.Context;

import com.aldaRel.Lvtui;

import java.util.List;

/**
 * The same rows as tuijieadapter.
 */
public class tuijieadapter1 extends tuijieadapter {
	public tuijieadapter1(Context context, List<Lvtui> list) {
		super(context, list);
	}
}
