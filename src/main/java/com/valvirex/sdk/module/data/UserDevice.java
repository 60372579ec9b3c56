/*
 * Holds a single public privacy flag, false by default.
 */
package com.valvirex.sdk.module.data;

public class UserDevice {

    public boolean privacy;
}
