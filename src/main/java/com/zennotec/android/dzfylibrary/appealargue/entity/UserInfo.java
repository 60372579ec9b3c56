/*
 * Serializable bean for one user, as carried in a push bundle's member list. It holds an id, a
 * name, a head image, a deletion flag and three more fields kept as received.
 */
package com.zennotec.android.dzfylibrary.appealargue.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	//用户id
	private String cuserId;
	//用户姓名
	private String cxm;
	private String cxb;
	//用户头像
	private String cuserHeadimage;
	private String cjs;
	/**
	 * ncbr and delFlg are boxed, so either may be null. Unboxing a null value throws.
	 */
	private Integer ncbr;
	//删除标志
	private Integer delFlg;
	public String getCuserId() {
		return cuserId;
	}
	public void setCuserId(String cuserId) {
		this.cuserId = cuserId;
	}
	public String getCxm() {
		return cxm;
	}
	public void setCxm(String cxm) {
		this.cxm = cxm;
	}
	public String getCxb() {
		return cxb;
	}
	public void setCxb(String cxb) {
		this.cxb = cxb;
	}
	public String getCuserHeadimage() {
		return cuserHeadimage;
	}
	public void setCuserHeadimage(String cuserHeadimage) {
		this.cuserHeadimage = cuserHeadimage;
	}
	public String getCjs() {
		return cjs;
	}
	public void setCjs(String cjs) {
		this.cjs = cjs;
	}
	public Integer getNcbr() {
		return ncbr;
	}
	public void setNcbr(Integer ncbr) {
		this.ncbr = ncbr;
	}
	public Integer getDelFlg() {
		return delFlg;
	}
	public void setDelFlg(Integer delFlg) {
		this.delFlg = delFlg;
	}
	/**
	 * Arguments are positional: cuserId, cxm, cxb, cuserHeadimage, cjs, ncbr, delFlg. The five
	 * Strings can be swapped without a compile error.
	 */
	public UserInfo(String cuserId, String cxm,
			String cxb, String cuserHeadimage,
			String cjs, Integer ncbr, Integer delFlg) {
		super();
		this.cuserId = cuserId;
		this.cxm = cxm;
		this.cxb = cxb;
		this.cuserHeadimage = cuserHeadimage;
		this.cjs = cjs;
		this.ncbr = ncbr;
		this.delFlg = delFlg;
	}
	/**
	 * Leaves every field null, for code that fills the object through setters.
	 */
	public UserInfo(){
		
	}
	
	
	
}
