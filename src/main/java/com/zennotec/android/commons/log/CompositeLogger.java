/*
 * Fan-out logger that LoggerFactory builds when more than one appender is configured. Each call is
 * forwarded only to the child loggers whose own isLoggable accepts the tag and level, so every
 * child keeps its own threshold. Children are initialized before they are added, so init here does
 * nothing.
 */
package com.zennotec.android.commons.log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CompositeLogger extends AbstractLogger {
	
	List<Logger2> loggers=new ArrayList<Logger2>();
	

	@Override
	public void init(Map<String, String> properties,Map<String,String> config) {
	}
	
	/**
	 * LoggerFactory discards an empty composite and falls back to the default logcat logger.
	 */
	boolean isEmpty(){
		return loggers==null||loggers.isEmpty();
	}

	/**
	 * Null loggers, such as failed instantiations, are ignored.
	 */
	void addLogger(Logger2 logger){
		if(logger!=null){
			loggers.add(logger);
		}
	}
	
	/**
	 * Each child is checked separately: with one child at DEBUG and one at WARN, a debug message
	 * reaches only the first.
	 */
	@Override
	public void verbose(String tag, String msg) {
		for(Logger2 logger:loggers){
			if(logger.isLoggable(tag, LogLevel.VERBOSE))
				logger.verbose(tag, msg);
		}
	}

	@Override
	public void debug(String tag, String msg) {
		for(Logger2 logger:loggers){
			if(logger.isLoggable(tag, LogLevel.DEBUG))
				logger.debug(tag, msg);
		}
	}

	@Override
	public void info(String tag,String msg) {
		for(Logger2 logger:loggers){
			if(logger.isLoggable(tag, LogLevel.INFO))
				logger.info(tag,msg);
		}
	}

	@Override
	public void info(String tag,String msg, Throwable t) {
		for(Logger2 logger:loggers){
			if(logger.isLoggable(tag, LogLevel.INFO))
				logger.info(tag,msg, t);
		}
	}

	@Override
	public void warn(String tag, String msg) {
		for(Logger2 logger:loggers){
			if(logger.isLoggable(tag, LogLevel.WARN))
				logger.warn(tag,msg);
		}
	}

	@Override
	public void warn(String tag,String msg, Throwable t) {
		for(Logger2 logger:loggers){
			if(logger.isLoggable(tag, LogLevel.WARN))
				logger.warn(tag,msg, t);
		}
	}

	@Override
	public void error(String tag,String msg) {
		for(Logger2 logger:loggers){
			if(logger.isLoggable(tag, LogLevel.ERROR))
				logger.error(tag,msg);
		}
	}

	@Override
	public void error(String tag,String msg, Throwable t) {
		for(Logger2 logger:loggers){
			if(logger.isLoggable(tag, LogLevel.ERROR))
				logger.error(tag,msg, t);
		}
	}

	/**
	 * Returns true as soon as any child accepts, and false when there are no children.
	 */
	@Override
	public boolean isLoggable(String tag, LogLevel level) {
		boolean result = false;
		for(Logger2 logger:loggers){
			result = logger.isLoggable(tag,level);
			if(result)
				break;
		}
		return result;
	}

	@Override
	public void trace(String tag, String msg,Map<String,Object> map) {
		for(Logger2 logger:loggers){
			if(logger.isLoggable(tag, LogLevel.TRACE))
				logger.trace(tag,msg,map);
		}
	}

	/**
	 * wtf is gated on the ASSERT level for each child.
	 */
	@Override public void wtf(String tag, String msg, Throwable t) {
		for(Logger2 logger:loggers){
			if(logger.isLoggable(tag, LogLevel.ASSERT))
				logger.wtf(tag,msg,t);
		}
	}
}
