/*
 * Reuses Jiudianadapter1's getView but overwrites mLayout with itemtu2 after the super constructor
 * has set itemtu1. Because getView reads the field at each inflation, every cell comes from the
 * new layout.
 */
package com.lvyouAdapter;

import android.content.Context;

import com.zenlenix.R;
import com.aldaRel.Retdate;

import java.util.List;

/**
 * Jiudianadapter1's cells in the layout of the second grid.
 */
public class JiudianAdapter extends Jiudianadapter1 {
	public JiudianAdapter(Context context, List<Retdate> list) {
		super(context, list);
		mLayout = R.layout.itemtu2;
	}
}
