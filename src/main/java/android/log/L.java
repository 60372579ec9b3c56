package android.log;

import com.library.android.widget.upgrade.log.WidgetLoger;

/**
 * The SDK's logger: the same logging as {@link WidgetLoger}, whose static methods it inherits.
 */
public class L extends WidgetLoger {

    public static void e(String tag, String msg, Throwable e) {
        e(tag, msg);
        e(tag, e);
    }
}
