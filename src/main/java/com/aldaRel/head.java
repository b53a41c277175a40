/*
 * One class entry of classId and name; HorizontalListViewAdapter shows the name in each cell.
 */
package com.aldaRel;

public class head {
	private String classId;
	private String name;

	public String getClassId() {
		return classId;
	}

	public String getName() {
		return name;
	}
}
