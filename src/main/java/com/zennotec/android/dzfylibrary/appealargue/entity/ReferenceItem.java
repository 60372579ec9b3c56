/*
 * Serializable bean for one reference entry: a title, a url and two more string fields, CShjg and
 * CLayyId.
 */
package com.zennotec.android.dzfylibrary.appealargue.entity;

import java.io.Serializable;

public class ReferenceItem implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String title;
	private String CShjg;
	private String url;
	private String CLayyId;
	
	/**
	 * Arguments are positional, in the order title, CShjg, url, CLayyId. All four are Strings, so
	 * the compiler does not catch a swap.
	 */
	public ReferenceItem(String title,String CShjg,String url,String CLayyId) {
		this.title = title;
		this.CShjg = CShjg;
		this.url = url;
		this.CLayyId = CLayyId;
	}

	public ReferenceItem() {
		
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getCShjg() {
		return CShjg;
	}
	public void setCShjg(String CShjg) {
		this.CShjg = CShjg;
	}
	public String getCLayyId() {
		return CLayyId;
	}
	public void setCLayyId(String CLayyId) {
		this.CLayyId = CLayyId;
	}
	/**
	 * Always returns 1, the fixed serialVersionUID.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
