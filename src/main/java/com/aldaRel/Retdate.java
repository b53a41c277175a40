/*
 * Name and img of one grid entry, read by Jiudianadapter1.
 */
package com.aldaRel;

public class Retdate {
	private String name;
	private String img;

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}
}
