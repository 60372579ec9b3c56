/*
 * Serializable bean carrying one case record, as held in a push message bundle. It has a
 * constructor that sets every field and a no-argument one that leaves them all null.
 */
package com.zennotec.android.dzfylibrary.appealargue.entity;

import java.io.Serializable;

/**
 * 案件信息
 */
public class CaseInfo implements Serializable{
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable while the field set
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String cyUrl;
	private String cajbh;
	private String cbh;
	private String cajAh;
	private String cajMc;
	private String ccontent;
	private String ctitle;
	/**
	 * nyx and ndefault are boxed, so they may be null. Unboxing them into an int then throws.
	 */
	private Integer nyx;
	private Integer ndefault;

	public String getCajAh() {
		return cajAh;
	}

	public void setCajAh(String cajAh) {
		this.cajAh = cajAh;
	}

	public String getCajMc() {
		return cajMc;
	}

	public void setCajMc(String cajMc) {
		this.cajMc = cajMc;
	}

	public String getCcontent() {
		return ccontent;
	}

	public void setCcontent(String ccontent) {
		this.ccontent = ccontent;
	}

	public String getCtitle() {
		return ctitle;
	}

	public void setCtitle(String ctitle) {
		this.ctitle = ctitle;
	}

	public Integer getNyx() {
		return nyx;
	}

	public void setNyx(Integer nyx) {
		this.nyx = nyx;
	}

	public Integer getNdefault() {
		return ndefault;
	}

	public void setNdefault(Integer ndefault) {
		this.ndefault = ndefault;
	}

	public String getCajbh() {
		return cajbh;
	}

	public void setCajbh(String cajbh) {
		this.cajbh = cajbh;
	}

	public String getCbh() {
		return cbh;
	}

	public void setCbh(String cbh) {
		this.cbh = cbh;
	}

	public String getCyUrl() {
		return cyUrl;
	}

	public void setCyUrl(String cyUrl) {
		this.cyUrl = cyUrl;
	}

	/**
	 * Arguments are positional: cyUrl, cajbh, cbh, cajAh, cajMc, ccontent, ctitle, nyx, ndefault.
	 * The first seven are all Strings, so swapping two of them still compiles.
	 */
	public CaseInfo(String cyUrl,String cajbh, String cbh, String cajAh, String cajMc, String ccontent,
			String ctitle, Integer nyx, Integer ndefault) {
		this.cyUrl = cyUrl;
		this.cajbh = cajbh;
		this.cbh = cbh;
		this.cajAh = cajAh;
		this.cajMc = cajMc;
		this.ccontent = ccontent;
		this.ctitle = ctitle;
		this.nyx = nyx;
		this.ndefault = ndefault;
	}

	public CaseInfo() {

	}

}
