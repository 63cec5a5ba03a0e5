/*
 * Result codes; the activity compares the promo server check against success.
 */
package com.doodlemobile.gamecenter.utils;

public class DGlobalParams {
	public static final int Client_SUCCESS = 1;
	public static final int Client_ERROR = -1;
}
