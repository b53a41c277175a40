/*
 * Gson target for a detail response: errNum and a retDate list of Xiangxi.
 */
package com.aldaRel;

import java.util.List;

public class XiangJson {
	private String errNum;
	private List<Xiangxi> retDate;

	public String getErrNum() {
		return errNum;
	}

	public List<Xiangxi> getRetDate() {
		return retDate;
	}
}
