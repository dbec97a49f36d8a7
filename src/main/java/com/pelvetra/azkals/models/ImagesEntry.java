/*
 * Holds one image record as three strings: lastUpdate, tbUrl and imageUrl.
 */
package com.pelvetra.azkals.models;

public class ImagesEntry {
	public String lastUpdate;
	public String tbUrl;
	public String imageUrl;
}
