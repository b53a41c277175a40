/*
 * Read-only holder of personId and personname, set only by reflection such as Gson.
 */
package com.aldaRel;

public class Deng {
	private String personId;
	private String personname;

	public String getPersonId() {
		return personId;
	}

	public String getPersonname() {
		return personname;
	}
}
