/*
 * Holds an author's name and URI, each wrapped in a StringItem.
 */
package com.pelvetra.azkals.models;

public class Author {
	public StringItem name;
	public StringItem uri;
}
