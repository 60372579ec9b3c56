/*
 * Holds public privacy and observer-permission flags, both false by default.
 */
package com.valvirex.sdk.module.data;

public class UserProfile {

    public boolean privacy;

    public boolean hasObserverPermission;
}
