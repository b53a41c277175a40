/*
 * A venue record of seven strings, of which Qiuadapter shows name, adress and img. With no setters
 * or constructor, only reflection such as Gson can set the fields.
 */
package com.aldaRel;

public class Qiuchang {
	private String id;
	private String name;
	private String adress;
	private String tel;
	private String intro;
	private String content;
	private String img;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAdress() {
		return adress;
	}

	public String getTel() {
		return tel;
	}

	public String getIntro() {
		return intro;
	}

	public String getContent() {
		return content;
	}

	public String getImg() {
		return img;
	}
}
