/**
 * Declares the table menu-item module, which needs logging, org.json, Jackson core and the config,
 * view, menu-item and table modules, and exports the controller and column packages.
 */
module com.zoho.yali.component.table.menuitem {
	requires java.logging;
	requires org.json;
	requires com.fasterxml.jackson.core;
	requires com.zoho.yali.config.base.factory;
	requires com.zoho.yali.core.view;
	requires com.zoho.yali.core.view.uicontrol.chain;
	requires com.zoho.yali.core.menuitem;
	requires com.zoho.yali.component.table;
	requires com.zoho.yali.component.table.column;
	requires com.zoho.yali.component.table.json;
	requires com.zoho.yali.config;

	exports com.zoho.yali.component.table.menuitem;
	exports com.zoho.yali.component.table.menuitem.column;
}
