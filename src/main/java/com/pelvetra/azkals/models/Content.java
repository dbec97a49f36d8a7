/*
 * Plain data holder pairing a content type string with a source string.
 */
package com.pelvetra.azkals.models;

public class Content {
	public String type;
	public String src;
}
