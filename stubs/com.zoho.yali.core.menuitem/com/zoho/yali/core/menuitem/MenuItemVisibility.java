// Stand-in for the framework's menu item visibility.
package com.zoho.yali.core.menuitem;

public enum MenuItemVisibility {
	SHOW, HIDE
}
