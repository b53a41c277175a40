/*
 * Wraps a retDate list of Retdate entries, with only a getter.
 */
package com.aldaRel;

import java.util.List;

public class Json {
	private List<Retdate> retDate;

	public List<Retdate> getRetDate() {
		return retDate;
	}
}
