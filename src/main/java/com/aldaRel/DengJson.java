/*
 * Pairs an errNum string with a retDate list of Deng entries, read-only.
 */
package com.aldaRel;

import java.util.List;

public class DengJson {
	private String errNum;
	private List<Deng> retDate;

	public String getErrNum() {
		return errNum;
	}

	public List<Deng> getRetDate() {
		return retDate;
	}
}
