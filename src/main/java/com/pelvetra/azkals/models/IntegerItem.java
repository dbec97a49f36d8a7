/*
 * Wraps an int that Gson reads from a JSON key named "$t".
 */
package com.pelvetra.azkals.models;

import com.google.gson.annotations.SerializedName;

public class IntegerItem {
	@SerializedName("$t")
	public int item;
}
