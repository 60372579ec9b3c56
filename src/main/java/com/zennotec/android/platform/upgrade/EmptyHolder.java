/*
 * Declares a package-private class that has no fields or methods.
 */
package com.zennotec.android.platform.upgrade;

class EmptyHolder {

}
