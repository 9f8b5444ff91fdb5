// Stand-in for the framework's table column config.
package com.zoho.yali.config.view.table;

import com.zoho.yali.config.base.YCJSONObject;

import org.json.JSONObject;

public class ColumnsConfig extends YCJSONObject {
	public ColumnsConfig(JSONObject json) {
		super(json);
	}

	public String menuItem() {
		return optString("menu-item", null);
	}

	public String headerMenuItem() {
		return optString("header-menu-item", null);
	}

	public YCJSONObject properties() {
		JSONObject properties = optJSONObject("properties");
		return properties == null ? null : new YCJSONObject(properties);
	}
}
