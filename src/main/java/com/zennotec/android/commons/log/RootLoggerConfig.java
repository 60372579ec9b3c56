/*
 * Parses the root logger line, a comma-separated list whose first item may be a level name,
 * followed by appender names.
 */
package com.zennotec.android.commons.log;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

class RootLoggerConfig {
	LogLevel level;
	
	List<String> tags;
	
	
	/**
	 * A blank line leaves level and tags null, so containsTag is false for every name. Items are
	 * not trimmed, so "DEBUG, A" records the tag " A".
	 */
	RootLoggerConfig(String original){
		if(StringUtils.isNotBlank(original)){
			String[] items=original.split(",");
			if(items.length>0){
				// When the first item is not a level, the level defaults to INFO and that item is
				// kept as an appender name: "DEBUG,A,B" gives DEBUG with A and B, and "A,B" gives
				// INFO with A and B.
				level=LogLevel.getLogLevel(items[0]);
				boolean have_level=true;
				if(level==null){
					level=LogLevel.INFO;//默认info
					have_level=false;
				}
				int start=have_level?1:0;
				for(int i=start,len=items.length;i<len;i++){
					addTag(items[i]);
				}
			}
		}
	}

	public LogLevel getLevel() {
		return level;
	}
	
	public boolean containsTag(String tag){
		return tags!=null&&tags.contains(tag);
	}

	public void addTag(String tag) {
		if(tags==null){
			tags=new ArrayList<String>();
		}
		if(StringUtils.isNotBlank(tag)){
			tags.add(tag);
		}
	}
	
	
	
}
