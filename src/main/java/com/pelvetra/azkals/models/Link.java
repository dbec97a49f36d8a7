/*
 * Holds a link's rel, type and href strings.
 */
package com.pelvetra.azkals.models;

public class Link {
	public String rel;
	public String type;
	public String href;
}
