/*
 * Holds the JSON request envelope, mapping getters to capitalised keys through fastjson
 * annotations. Version and SecurityInfo are static, so every Request instance shares them, and a
 * setter called on one changes all.
 */
package com.zennotec.android.conference.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 请求实体类
 * 
 */
public class Request implements Serializable {

	private static final long serialVersionUID = 1L; // 实现序列化

	private static String version = "1.0";
	
	/**
	 * Shared by all instances; HeartBeatTask writes the session fields into it through
	 * getSecurityInfo.
	 */
	protected static SecurityInfo SecurityInfo = new SecurityInfo();
	
	private String InterfaceName;
	
	private Object BizParam;

	@JSONField(name="SecurityInfo")
	public SecurityInfo getSecurityInfo() {
		return SecurityInfo;
	}

	public void setSecurityInfo(SecurityInfo SecurityInfo) {
		Request.SecurityInfo = SecurityInfo;
	}
	
	@JSONField(name="InterfaceName")
	public String getInterfaceName() {
		return InterfaceName;
	}

	public void setInterfaceName(String InterfaceName) {
		this.InterfaceName = InterfaceName;
	}

	@JSONField(name="BizParam")
	public Object getBizParam() {
		return BizParam;
	}

	public void setBizParam(Object BizParam) {
		this.BizParam = BizParam;
	}

	@JSONField(name="Version")
	public String getVersion() {
		return version;
	}

	/**
	 * Static, so it changes the Version written by every request.
	 */
	public static void setVersion(String Version) {
		version = Version;
	}
	
}
