/*
 * One Lvtui row of id, title and img; tuijieadapter shows title and img.
 */
package com.aldaRel;

public class Lvtui {
	private String id;
	private String title;
	private String img;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}
}
