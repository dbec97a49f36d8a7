/*
 * Top-level response object whose only field is the images feed.
 */
package com.pelvetra.azkals.models;

public class GoogleImagesSearchResponse {
	public ImagesFeed imagesFeed;
}
