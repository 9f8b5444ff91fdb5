// Stand-in for the framework's whole config.
package com.zoho.yali.config;

import com.zoho.yali.config.base.YCJSONObject;

import org.json.JSONObject;

public class YConfig extends YCJSONObject {
	public YConfig(JSONObject json) {
		super(json);
	}

	public MenuItemConfig menuItem(String id) {
		JSONObject menuItem = optJSONObject("menu-items", new JSONObject()).optJSONObject(id);
		return menuItem == null ? null : new MenuItemConfig(this, id, menuItem);
	}
}
