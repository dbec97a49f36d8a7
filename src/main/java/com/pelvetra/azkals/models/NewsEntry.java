/*
 * Holds one news record as seven strings, including its URL, id, publisher and preview.
 */
package com.pelvetra.azkals.models;

public class NewsEntry {
	public String newsUrl;
	public String newsId;
	public String publishedDate;
	public String publisher;
	public String tbUrl;
	public String title;
	public String contentPreview;
}
