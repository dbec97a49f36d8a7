/*
 * Holds paging counters and the list of ImagesEntry records for one feed.
 */
package com.pelvetra.azkals.models;

import java.util.List;

public class ImagesFeed {
	public int itemsPerPage;
	public int lastImageId;
	public int latestImageId;
	public List<ImagesEntry> imagesEntry;
}
