// Stand-in for the framework's menu item model.
package com.zoho.yali.core.menuitem;

import com.zoho.yali.config.MenuItemConfig;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

import org.json.JSONObject;

public class MenuItemModel extends ViewModel {
	private final MenuItemConfig config;

	public MenuItemModel(ViewContext viewContext, MenuItemConfig config) {
		super(viewContext);
		this.config = config;
	}

	public String id() {
		return config.id();
	}

	public boolean isDisabled() {
		return config.optBoolean("disabled");
	}

	public String displayName() {
		return config.optString("display-name", null);
	}

	public String imageSource() {
		return config.optString("image-source", null);
	}

	public String actionSource() {
		return config.optString("action-source", null);
	}

	public JSONObject properties() {
		return config.optJSONObject("properties");
	}

	public String link() {
		return config.optString("link", null);
	}

	public String linkParams() {
		return config.optString("link-params", null);
	}

	public String confirmMessage() {
		return config.optString("confirm-message", null);
	}

	public String atLeastSelectOneMsg() {
		return config.optString("atleast-select-one-msg", null);
	}
}
