/*
 * Keeps favorite and view counts as strings rather than numbers.
 */
package com.pelvetra.azkals.models;

public class Stats {
	public String favoriteCount;
	public String viewCount;
}
