// Stand-in for the framework's base of JSON-backed configs.
package com.zoho.yali.config.base;

import org.json.JSONObject;

public class YCJSONObject extends JSONObject {
	public YCJSONObject(JSONObject json) {
		super(json.toMap());
	}
}
