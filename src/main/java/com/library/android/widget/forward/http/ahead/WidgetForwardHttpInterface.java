/*
 * Empty interface; it declares no methods for implementers to supply.
 */
package com.library.android.widget.forward.http.ahead;

public interface WidgetForwardHttpInterface {

}
