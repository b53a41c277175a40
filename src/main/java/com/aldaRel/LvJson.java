/*
 * Wraps the retDate list of Lvtui rows that Gson parses history responses into.
 */
package com.aldaRel;

import java.util.List;

public class LvJson {
	private List<Lvtui> retDate;

	public List<Lvtui> getRetDate() {
		return retDate;
	}
}
