/*
 * Holds paging counters and the list of NewsEntry records for one feed.
 */
package com.pelvetra.azkals.models;

import java.util.List;

public class NewsFeed {
	public int itemsPerPage;
	public int lastNewsId;
	public int latestNewsId;
	public List<NewsEntry> newsEntry;
}
