/*
 * Builds the application logger from the log4a.properties asset. Keys are sorted into appender
 * class names, appender properties, per-tag logger levels and the root logger line. Each appender
 * named in the root line is instantiated by reflection and initialized. A single resulting logger
 * is returned as is, several are wrapped in a CompositeLogger, and any case that yields none falls
 * back to LogcatLogger(true).
 */
package com.zennotec.android.commons.log;

import android.content.Context;

import com.zennotec.android.commons.log.logcat.LogcatLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class LoggerFactory {

	public static final Logger2 createLogger(Context context){
		Logger2 result=null;
		Properties pro=loadProperties(context);
		// An empty result means the asset was missing, could not be read or had no entries.
		if(pro.isEmpty()){
			Log4aUtils.info("没有相应的日志配置,采用默认配置");
			result=new LogcatLogger(true);
		}else{
			Set<Entry<Object,Object>> entrys=pro.entrySet();
			String rootLoggerConfig=null;
			Map<String,Map<String,String>> appenderConfigs=new HashMap<String,Map<String,String>>();
			Map<String,String> loggerConfigs= new HashMap<String,String>(10);
			Map<String, String> appenders=new HashMap<String,String>(5);
			for(Entry<Object,Object> entry:entrys){
				String key=entry.getKey().toString();
				Object value=entry.getValue();
				// "log4a.appender.A" names appender A's class, and "log4a.appender.A.level"
				// becomes property level of A; split with limit 2 keeps any further dots in the
				// property name.
				if(key.startsWith("log4a.appender")){
					String appname=key.substring("log4a.appender".length()+1);
					if(appname.indexOf('.')<0){
						if(value!=null&&StringUtils.isNotBlank(value.toString())){
							appenders.put(appname, value.toString());
						}
					}else{
						String[] arr=appname.split("\\.",2);
						Map<String,String> appconfig=appenderConfigs.get(arr[0]);
						if(appconfig==null){
							appconfig=new HashMap<String, String>(5);
							appenderConfigs.put(arr[0], appconfig);
						}
						appconfig.put(arr[1], value.toString());
					}
				}else if("log4a.rootLogger".equals(key)){
					rootLoggerConfig=value.toString();
				}else if(key.startsWith("log4a.logger")){
					// Per-tag levels, e.g. "log4a.logger.Net" = warn maps tag Net to warn; these
					// become the config map that isLoggable checks.
					loggerConfigs.put(key.substring("log4a.logger".length()+1), value.toString());
				}
			}
			// With no rootLogger key the root config has no tags, so no appender is created and
			// the default logger is used.
			RootLoggerConfig rootConf=new RootLoggerConfig(rootLoggerConfig);
			if(appenders!=null&&!appenders.isEmpty()){
				// A single appender is returned directly, without a composite. If it is not named
				// in the root line, result stays null and the fallback below applies.
				if(appenders.size()==1){
					Logger2 logger=createAppenderLogger(appenderConfigs,appenders.entrySet().iterator().next(),loggerConfigs,rootConf);
					if(logger!=null){
						result=logger;
					}
				}else{
					result=null;
					CompositeLogger compositeLogger=null;
					for(Entry<String, String> entry:appenders.entrySet()){
						Logger2 logger=createAppenderLogger(appenderConfigs,entry,loggerConfigs,rootConf);
						if(logger!=null){
							if(compositeLogger==null){
								compositeLogger=new CompositeLogger();
							}
							compositeLogger.addLogger(logger);
						}
					}
					
					if(compositeLogger!=null&&!compositeLogger.isEmpty()){
						result=compositeLogger;
					}
				}
			}else{
				Log4aUtils.info("没有相应的日志配置,采用默认配置");
				result=new LogcatLogger(true);
			}
			
			if(result==null){//如果因各种原因，使用默认配置
				result=new LogcatLogger(true);
			}
		}
		return result;
	}
	
	private static Logger2 createAppenderLogger(Map<String,Map<String,String>> appenderConfigs,Entry<String,String> entry,Map<String,String> loggerConfigs,RootLoggerConfig rootConf){
		Logger2 result=null;
		String appender=entry.getKey();
		// Only appenders named in the root logger line are built.
		if(rootConf.containsTag(appender)){
			Map<String,String> appconf=appenderConfigs.get(appender);
			String className=entry.getValue();
			if(appconf==null){
				// appender without its own properties still takes the root level
				appconf=new HashMap<String, String>(5);
			}
			// An appender without its own level inherits the root level in lower case, e.g. root
			// DEBUG gives level=debug, which getLogLevel reads back case-insensitively.
			if(StringUtils.isBlank(appconf!=null?appconf.get("level"):null)){
				appconf.put("level", rootConf.getLevel().toString().toLowerCase());
			}
			result=instantiateLogger(className,appconf,loggerConfigs);
		}
		return result;
	}
	
	/**
	 * The class needs an accessible no-argument constructor. Lookup and instantiation failures are
	 * logged and return null, which the callers skip.
	 */
	private static Logger2 instantiateLogger(String className,Map<String,String> properties,Map<String,String> config){
		Logger2 result=null;
		try {
			final Class<?> clazz=Class.forName(className);
			result=(Logger2) clazz.newInstance();
			result.init(properties,config);
		} catch (InstantiationException e) {
			Log4aUtils.errorWithThrowable("初使化类【"+className+"】失败", e);
		} catch (IllegalAccessException e) {
			Log4aUtils.errorWithThrowable("初使化类【"+className+"】失败", e);
		} catch (ClassNotFoundException e) {
			Log4aUtils.errorWithThrowable("初使化类【"+className+"】失败", e);
		}
		return result;
	}
	
	private static Properties loadProperties(Context context){
		Properties result=new Properties();
		InputStream is=null;
		try {
			// An IOException is logged and leaves the Properties empty, which createLogger treats
			// as no configuration.
			is=context.getAssets().open("log4a.properties");
			result.load(is);
		} catch (IOException e) {
			Log4aUtils.warnWithThrowable("读取日志配置文件【/assets/log4a.propterties】出现IO错误", e);
		}finally{
			if(is!=null){
				try {
					is.close();
				} catch (IOException e) {
					//	Ignore
				}
			}
		}
		return result;
	}
}
