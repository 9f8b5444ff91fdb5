// Stand-in for the framework's menu item module.
module com.zoho.yali.core.menuitem {
	requires transitive com.zoho.yali.core.view;
	requires com.zoho.yali.config.base.factory;

	exports com.zoho.yali.core.menuitem;
}
