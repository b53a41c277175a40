/*
 * One detail record; xiangxiActivity shows the first entry's name and renders its content as HTML.
 */
package com.aldaRel;

public class Xiangxi {
	private String name;
	private String readme;
	private String content;
	private String img;

	public String getName() {
		return name;
	}

	public String getReadme() {
		return readme;
	}

	public String getContent() {
		return content;
	}

	public String getImg() {
		return img;
	}
}
