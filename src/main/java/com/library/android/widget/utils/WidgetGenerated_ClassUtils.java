/*
 * Maps a class to a companion class whose canonical name ends in an underscore, then instantiates
 * that class. newInstance calls get and then uses the no-argument constructor. Both methods return
 * null instead of throwing when the lookup or construction fails, and they log the failure through
 * WidgetLoger.
 */
package com.library.android.widget.utils;

import com.library.android.widget.upgrade.log.WidgetLoger;
import com.zennotec.android.commons.log.AppLog;

public class WidgetGenerated_ClassUtils {
    public static final String TAG = "GenerClsUtils";

    public static Class get(Class cls) {
        if (cls == null) {
            AppLog.info(TAG, "Class argument is null");
            cls = null;
        } else {
            AppLog.info(TAG, "Class argument is " + cls.getCanonicalName());
            // A name already ending in "_" is returned unchanged. Otherwise, for example,
            // com.a.Foo is looked up as com.a.Foo_.
            if (!cls.getCanonicalName().endsWith("_")) {
                String name = new StringBuilder(String.valueOf(cls.getCanonicalName())).append("_").toString();
                try {
                    cls = Class.forName(name);
                } catch (ClassNotFoundException ex) {
                    WidgetLoger.e(TAG, ex);
                    new RuntimeException("Cannot find class for" + name, ex);
                    // When the lookup fails, the method returns null, so callers must check the
                    // result.
                    cls = null;
                }
            }
        }
        return cls;
    }

    public static <T> T newInstance(Class<T> cls) {
        Class xCls = get(cls);
        T rtn = null;
        if (xCls == null) {
            return rtn;
        }
        try {
            // Needs an accessible no-argument constructor. Instantiation or access errors are
            // logged and leave rtn null.
            rtn = (T) xCls.newInstance();
        } catch (java.lang.InstantiationException e) {
            WidgetLoger.e(TAG, e);
        } catch (java.lang.IllegalAccessException e) {
            WidgetLoger.e(TAG, e);
        }
        return rtn;
    }
}
