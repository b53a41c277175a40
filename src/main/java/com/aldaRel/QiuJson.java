/*
 * Wraps a retDate list of Qiuchang venues, read-only.
 */
package com.aldaRel;

import java.util.List;

public class QiuJson {
	private List<Qiuchang> retDate;

	public List<Qiuchang> getRetDate() {
		return retDate;
	}
}
