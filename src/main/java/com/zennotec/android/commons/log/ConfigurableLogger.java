/*
 * Base logger whose threshold comes from init: a default level, per-tag levels from the config map
 * and a tracable switch. isLoggable applies a tag's configured level when there is one, and the
 * default level otherwise.
 */
package com.zennotec.android.commons.log;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class ConfigurableLogger extends AbstractLogger{

	protected LogLevel level;
	
	protected boolean tracable;
	
	protected Map<String,String> config;

	@Override
	public void init(Map<String, String> properties,Map<String,String> config) {
		// Defaults to INFO. readLevel must run before readTracable, because the tracable default
		// depends on the level just read.
		level=LogLevel.INFO;
		if(properties!=null){
			readLevel(properties);
			readTracable(properties);
		}
		this.config=config;
	}

	protected void readTracable(Map<String, String> properties) {
		String tracableStr=properties.get("tracable");
		// With no tracable value, tracable becomes true only when the level is TRACE; otherwise
		// parseBoolean applies, so an unrecognized value gives false.
		if(StringUtils.isBlank(tracableStr)&&LogLevel.TRACE.equals(level)){
				tracable=true;
		}else{
			tracable=Boolean.parseBoolean(tracableStr);
		}
	}

	private void readLevel(Map<String, String> properties) {
		String leveStr=properties.get("level");
		if(StringUtils.isNotBlank(leveStr)){
			LogLevel loggerLevel=LogLevel.getLogLevel(leveStr);
			if(loggerLevel!=null){
				level=loggerLevel;
			}
		}
	}
	
	/**
	 * The parameter level shadows the field, so this.level is the default threshold. A TRACE call
	 * on a tracable logger is always allowed. Otherwise a tag with a configured level uses that
	 * level, e.g. tag level WARN rejects INFO (300 < 400), and other tags compare against
	 * this.level.
	 */
	@Override
	public boolean isLoggable(String tag, LogLevel level) {
		boolean isable=true;
		if((!LogLevel.TRACE.equals(level)||!tracable)){
			if(StringUtils.isNotBlank(tag)){
				String leve=config.get(tag);
				LogLevel tagLevel=StringUtils.isNotBlank(leve)?LogLevel.getLogLevel(leve):null;
				if(tagLevel!=null){
					isable=level.comparePriorityTo(tagLevel)>=0;
				}else{
					if(level.comparePriorityTo(this.level)<0)
						isable=false;
				}
			}else{
				if(level.comparePriorityTo(this.level)<0)
					isable=false;
			}
		}
		return isable;
	}
}
