/*
 * Gson maps the "media$thumbnail" JSON array to a list of Thumbnail objects.
 */
package com.pelvetra.azkals.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Media{
	@SerializedName("media$thumbnail")
	public List<Thumbnail> thumbnail;
}
