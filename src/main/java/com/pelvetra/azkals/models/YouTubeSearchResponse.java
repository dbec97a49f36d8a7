/*
 * Top-level response object whose only field is the videos feed.
 */
package com.pelvetra.azkals.models;

public class YouTubeSearchResponse {
	public VideosFeed videosFeed;
}
