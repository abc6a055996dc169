/*
 * Base for parsers that turn a JSON task into a JSON result: subclasses implement executeTask,
 * using the stored context and two helpers, a first-match regex search and an HTTP GET that
 * returns the body as UTF-8 text.
 */
package com.alvilin.plugincenter.parsers;

import android.content.Context;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractParser {

	protected Context context;

	public AbstractParser(Context context) {
		this.context = context;
	}

	public abstract JSONObject executeTask(JSONObject task);

	/**
	 * Returns null when nothing matches; otherwise index 0 holds the whole first match, index i
	 * holds group i, and a group that did not take part is null.
	 */
	protected String[] reOptFind(String regex, String input) {
		Matcher m = Pattern.compile(regex).matcher(input);
		if (!m.find()) {
			return null;
		}
		String[] groups = new String[m.groupCount() + 1];
		for (int i = 0; i < groups.length; i++) {
			groups[i] = m.group(i);
		}
		return groups;
	}

	protected String requestHttpGet(String url, Map<String, String> headers) throws Exception {
		URLConnection conn = new URL(url).openConnection();
		if (headers != null) {
			for (String key : headers.keySet()) {
				conn.setRequestProperty(key, headers.get(key));
			}
		}
		try (Scanner s = new Scanner(conn.getInputStream(), "UTF-8")) {
			// The delimiter \A matches only at the start of input, so next() returns the whole
			// body as one token.
			return s.useDelimiter("\\A").next();
		}
	}

}
