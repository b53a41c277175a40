/*
 * Wraps the retDate ArrayList of head entries, the type HorizontalListViewAdapter takes.
 */
package com.aldaRel;

import java.util.ArrayList;

public class headJson {
	private ArrayList<head> retDate;

	public ArrayList<head> getRetDate() {
		return retDate;
	}
}
