/*
 * Wraps a string that Gson reads from a JSON key named "$t".
 */
package com.pelvetra.azkals.models;

import com.google.gson.annotations.SerializedName;

public class StringItem {
	@SerializedName("$t")
	public String item;
}
