/*
 * Plain mutable holder pairing a version string with a URL; both fields start null and the setters
 * accept any value.
 */
package com.aldaRel;

public class version {
	private String version;
	private String url;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	
}
