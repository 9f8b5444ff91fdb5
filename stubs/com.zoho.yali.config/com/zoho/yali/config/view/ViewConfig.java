// Stand-in for the framework's view config.
package com.zoho.yali.config.view;

import com.zoho.yali.config.base.YCJSONObject;
import com.zoho.yali.config.view.table.TableConfig;

import org.json.JSONObject;

public class ViewConfig extends YCJSONObject {
	public ViewConfig(JSONObject json) {
		super(json);
	}

	public String menuItem() {
		return optString("menu-item", null);
	}

	public TableConfig table() {
		return new TableConfig(this);
	}
}
