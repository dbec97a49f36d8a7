/*
 * Top-level response object whose only field is the news feed.
 */
package com.pelvetra.azkals.models;

public class GoogleNewsSearchResponse {
	public NewsFeed newsFeed;
}
