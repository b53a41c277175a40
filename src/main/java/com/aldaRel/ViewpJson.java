/*
 * Gson target for a venue's picture list: retDate of Viewpa entries.
 */
package com.aldaRel;

import java.util.List;

public class ViewpJson {
	private List<Viewpa> retDate;

	public List<Viewpa> getRetDate() {
		return retDate;
	}
}
