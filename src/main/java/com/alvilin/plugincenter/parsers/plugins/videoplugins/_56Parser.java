/*
 * Turns a video page url into a playable stream by pulling the vid from the url, fetching that
 * vid's definition list from the JSONP api, and returning one chosen url as a single-entry
 * playlist.
 */
package com.alvilin.plugincenter.parsers.plugins.videoplugins;

import android.content.Context;

import com.alvilin.plugincenter.parsers.AbstractParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class _56Parser extends AbstractParser {

	private String apiUrlFormater = "http://vxml.56.com/h5json/%s/?src=m&callback=jsonp_dfInfo";
	
	public _56Parser(Context context) {
		super(context);
	}

	@Override
	public JSONObject executeTask(JSONObject task) {
		String command = task.optString("command");
		if ("parse_video".equals(command)) {
			return parse(task);
		} else {
			// Commands other than "parse_video" give null.
			return null;
		}
	}

	public JSONObject parse(JSONObject task) {
		JSONObject result = null;
		try {
			// parse vid
			String url = task.getString("url");
			// vid
			String vid = reOptFind("v_(\\w+).html", url)[1];

			// start request api
			String api = String.format(apiUrlFormater, vid);
			String content = requestHttpGet(api, null);
			// parse result
			JSONObject obj = new JSONObject(content.substring(13));
			JSONArray list = obj.getJSONArray("df");

			// Definition is 1-based: 0 means the third entry, and larger values clamp to the last,
			// so 5 with two entries reads index 1.
			int definition = task.getInt("definition");
			if (definition == 0) {
				definition = 3;
			}
			if (definition > list.length()) {
				definition = list.length();
			}

			JSONObject one = list.getJSONObject(definition - 1);
			String playurl = one.getString("url").replace("flv?", "flv.mp4?");
			result = new JSONObject().put("playlist", new JSONArray().put(playurl));
		} catch (Exception e) {
			// Any failure, such as no vid match or a missing key, returns null.
			e.printStackTrace();
		}
		return result;
	}

}
