// Stand-in for the framework's menu item lookup; the user's role (the sign-in stand-in) is the system property yali.user.role.
package com.zoho.yali.core.menuitem;

import com.zoho.yali.config.MenuItemConfig;
import com.zoho.yali.config.base.factory.YConfigFactory;
import com.zoho.yali.core.view.ViewContext;

import org.json.JSONArray;

public class MenuItemUtil {
	public static boolean isAuthorized(String id) {
		MenuItemConfig config = YConfigFactory.getConfig().menuItem(id);
		if(config == null) {
			return false;
		}
		JSONArray roles = config.optJSONArray("roles");
		return roles == null || roles.toList().contains(System.getProperty("yali.user.role"));
	}

	public static MenuItemModel getMenuItemModel(ViewContext viewCtx, String id) {
		if(!isAuthorized(id)) {
			return null;
		}
		MenuItemConfig config = YConfigFactory.getConfig().menuItem(id);
		MenuItemModel model = new MenuItemModel(viewCtx, config);
		for(MenuItemConfig subItem : config.menuItems()) {
			MenuItemModel subModel = getMenuItemModel(viewCtx, subItem.id());
			if(subModel != null) {
				model.getSubViewModels().add(subModel);
			}
		}
		return model;
	}
}
