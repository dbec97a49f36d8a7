/*
 * Holds paging counters and the list of VideosEntry records for one feed.
 */
package com.pelvetra.azkals.models;

import java.util.List;

public class VideosFeed {
	public int itemsPerPage;
	public int lastVideoId;
	public int latestVideoId;
	public List<VideosEntry> videosEntry;
}
