/*
 * One picture entry; SlideShowView1 loads its img into a page.
 */
package com.aldaRel;

public class Viewpa {
	private String img;

	public String getImg() {
		return img;
	}
}
