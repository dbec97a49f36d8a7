/*
 * Holds size, url and time; Gson fills type from the "yt$name" key.
 */
package com.pelvetra.azkals.models;

import com.google.gson.annotations.SerializedName;

public class Thumbnail {
	@SerializedName("yt$name")
	public String type;
	public int height;
	public int width;
	public String time;
	public String url;
}
