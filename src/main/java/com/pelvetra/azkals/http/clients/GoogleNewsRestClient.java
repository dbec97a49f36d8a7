package com.pelvetra.azkals.http.clients;

import com.pelvetra.azkals.constants.AzkalsConstants;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Sends the news feed requests; the answer reaches the handler on the caller's looper.
 */
public class GoogleNewsRestClient implements AzkalsConstants {
	/**
	 * One shared client sends every news request to the fixed news url; callers supply only the
	 * query params.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void get(RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.get(GOOGLE_NEWS_AZKALS_URL, params, responseHandler);
	}
}
