package com.library.android.widget.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text in a given pattern.
 */
public class WidgetDateUtils {

	public static String getStrFromDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	/**
	 * @return null when the text does not match the pattern
	 */
	public static Date getDateFromStr(String str, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
		} catch (ParseException e) {
			return null;
		}
	}
}
