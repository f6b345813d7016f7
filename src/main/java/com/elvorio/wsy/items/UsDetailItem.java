package com.elvorio.wsy.items;

import org.json.JSONObject;

/** One entry of the about-us list. */
public class UsDetailItem {
	public String title;
	public String toUrl;

	public void setPropertys(JSONObject obj) {
		title = obj.optString("title");
		toUrl = obj.optString("toUrl");
	}
}
