// Stand-in for the framework's menu item config.
package com.zoho.yali.config;

import com.zoho.yali.config.base.YCJSONObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuItemConfig extends YCJSONObject {
	private final YConfig config;
	private final String id;

	public MenuItemConfig(YConfig config, String id, JSONObject json) {
		super(json);
		this.config = config;
		this.id = id;
	}

	public String id() {
		return id;
	}

	public List<MenuItemConfig> menuItems() {
		return optJSONArray("menu-items", new JSONArray()).toList().stream().map(subId -> config.menuItem((String) subId)).toList();
	}
}
