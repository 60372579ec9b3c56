/*
 * RequestParams subclass that turns primitive, boxed and Date values into strings before storing
 * them. Primitive overloads always add an entry, while boxed overloads go through putString, which
 * skips null. putAll sends each map value to the matching overload by its runtime type.
 */
package com.zennotec.android.commons.http;

import com.loopj.android.http.RequestParams;

import java.util.Date;
import java.util.Map;
import java.util.Map.Entry;

public class TypedRequestParams extends RequestParams {
	private static final long serialVersionUID = -1526663227538445733L;
	/**
	 * Re-routes the inherited int and long overloads through put(String, String), e.g. put("n", 5)
	 * stores "5".
	 */
	@Override
	public void put(String key, int value) {
		put(key,String.valueOf(value));
	}

	@Override
	public void put(String key, long value) {
		put(key,String.valueOf(value));
	}
	
	public void put(String key, float value) {
		put(key,String.valueOf(value));
	}
	
	public void put(String key, double value) {
		put(key,String.valueOf(value));
	}
	
	public void put(String key, char value) {
		put(key,String.valueOf(value));
	}
	
	public void put(String key, boolean value) {
		put(key,String.valueOf(value));
	}
	
	public void put(String key, Byte value) {
		putString(key, value);
	}
	
	/**
	 * Sends the date as milliseconds since the epoch; the value must not be null, since getTime is
	 * called on it directly.
	 */
	public void put(String key, Date value) {
		putString(key, value.getTime());
	}
	
	
	public void put(String key, Character value) {
		putString(key, value);
	}
	
	public void put(String key, Short value) {
		putString(key, value);
	}
	
	public void put(String key, Integer value) {
		putString(key, value);
	}
	
	public void put(String key, Long value) {
		putString(key, value);
	}
	
	public void put(String key, Float value) {
		putString(key, value);
	}
	
	public void put(String key, Double value) {
		putString(key, value);
	}
	
	public void put(String key, Boolean value) {
		putString(key, value);
	}
	
	/**
	 * Null values add no entry; anything else is stored as String.valueOf(value), e.g.
	 * Boolean.TRUE becomes "true".
	 */
	public void putString(String key, Object value){
		if(value!=null)put(key,String.valueOf(value));
	}

	public void putAll(Map<String,Object> params){
		if(params!=null&&!params.isEmpty()){
			for(Entry<String,Object> entry: params.entrySet()){
				String key=entry.getKey();
				Object value=entry.getValue();
				// Casting to the boxed type picks the matching boxed overload, so null-skipping
				// and string conversion apply. A null value matches no instanceof check and falls
				// through to the last branch.
				if(value instanceof String){
					this.put(key, (String)value);
				}else if(value instanceof Integer){
					this.put(key, (Integer)value);
				}else if(value instanceof Long){
					this.put(key, (Long)value);
				}else if(value instanceof Byte){
					this.put(key, (Byte)value);
				}else if(value instanceof Character){
					this.put(key, (Character)value);
				}else if(value instanceof Short){
					this.put(key, (Short)value);
				}else if(value instanceof Float){
					this.put(key, (Float)value);
				}else if(value instanceof Double){
					this.put(key, (Double)value);
				}else if(value instanceof Boolean){
					this.put(key, (Boolean)value);
				}else{
					// Values of any other type go to the inherited put(String, Object).
					this.put(key,value);
				}
				
			}
		}
	}
}
