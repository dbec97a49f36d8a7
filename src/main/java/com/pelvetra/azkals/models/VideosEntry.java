/*
 * One video record; viewCount is an int while every other field is a string.
 */
package com.pelvetra.azkals.models;

public class VideosEntry {
	public String videoUrl;
	public int viewCount;
	public String publishedDate;
	public String title;
	public String author;
	public String tbUrl;
}
