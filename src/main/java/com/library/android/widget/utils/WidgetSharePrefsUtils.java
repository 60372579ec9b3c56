/*
 * Reads and writes typed values in one named SharedPreferences file. Every getter and setter
 * reopens the file through getPreferences, using the stored context, name and mode. Each setter
 * commits its own editor at once and returns whether the write succeeded, so several setters in a
 * row are separate writes.
 */
package com.library.android.widget.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.library.android.widget.basic.applicattion.WidgetApplication;

/*
* 工具类，封装指定配置信息的修改
*/
public class WidgetSharePrefsUtils {
	private Context context;
	private String prefName;
	private int mode;

	/**
	 * The context is kept as given, so an Activity passed here stays referenced for this object's
	 * lifetime.
	 */
	public WidgetSharePrefsUtils(Context pContext , String pPrefName , int pMode) {
		this.context = pContext;
		this.prefName = pPrefName;
		this.mode = pMode;
	}

	/**
	 * Uses the application context and MODE_PRIVATE.
	 */
	public WidgetSharePrefsUtils( String pPrefName ) {
		this.context = WidgetApplication.getWidgetApplication();
		this.prefName = pPrefName;
		this.mode = Context.MODE_PRIVATE;
	}

	/**
	 * Returns pDefValue when the key is absent. Stored values of another type make
	 * SharedPreferences throw ClassCastException.
	 */
	public String getString(String pKey, String pDefValue) {
		SharedPreferences setting = getPreferences();
		return setting.getString(pKey,pDefValue) ;
	}

	public boolean setString(String pKey, String pValue) {
		SharedPreferences.Editor editor = getEditor();
		// commit writes synchronously and returns false if the write fails.
		return editor.putString(pKey,pValue).commit();
	}

	public int getInt(String pKey, int pDefValue) {
		SharedPreferences setting = getPreferences();
		return setting.getInt(pKey,pDefValue) ;
	}

	public boolean setInt(String pKey, int pValue) {
		SharedPreferences.Editor editor = getEditor();
		return editor.putInt(pKey, pValue).commit();
	}

	public long getLong(String pKey, long pDefValue) {
		SharedPreferences setting = getPreferences();
		return setting.getLong(pKey,pDefValue) ;
	}

	public boolean setLong(String pKey, long pValue) {
		SharedPreferences.Editor editor = getEditor();
		return editor.putLong(pKey,pValue).commit();
	}

	public float getFloat(String pKey, float pDefValue) {
		SharedPreferences setting = getPreferences();
		return setting.getFloat(pKey,pDefValue) ;
	}

	public boolean setFloat(String pKey, float pValue) {
		SharedPreferences.Editor editor = getEditor();
		return editor.putFloat(pKey,pValue).commit();
	}

	public boolean getBoolean(String pKey, boolean pDefValue) {
		SharedPreferences setting = getPreferences();
		return setting.getBoolean(pKey,pDefValue) ;
	}

	public boolean setBoolean(String pKey, boolean pValue) {
		SharedPreferences.Editor editor = getEditor();
		return editor.putBoolean(pKey, pValue).commit();
	}

	public SharedPreferences getPreferences(){
		return context.getSharedPreferences(prefName, mode);
	}

	public SharedPreferences.Editor getEditor(){
		return getPreferences().edit();
	}

}
