/*
 * A serializable base class with no state beyond its fixed serialVersionUID.
 */
package com.library.android.widget.basic.model;

import java.io.Serializable;

public class BasicModel implements Serializable{
	private static final long serialVersionUID = 1L;
}
