/*
 * Names the two modes, PICTURE and COLOR, that a minimal article's settings can give.
 */
package com.obvizo.v2;

public class CommonConstants {

	public static enum MinimalMode {
		PICTURE, COLOR
	}
}
