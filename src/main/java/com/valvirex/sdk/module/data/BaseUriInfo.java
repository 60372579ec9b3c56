/*
 * Holds a single public url field, with no checks.
 */
package com.valvirex.sdk.module.data;

public class BaseUriInfo {

    public String url;
}
