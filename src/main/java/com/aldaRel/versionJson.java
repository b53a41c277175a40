/*
 * Wraps a retDate list of version entries, read-only.
 */
package com.aldaRel;

import java.util.List;

public class versionJson {
	private List<version> retDate;

	public List<version> getRetDate() {
		return retDate;
	}
}
