// Stand-in for the framework's core view module.
module com.zoho.yali.core.view {
	requires transitive com.zoho.yali.config;

	exports com.zoho.yali.core.types;
	exports com.zoho.yali.core.types.uicontrol;
	exports com.zoho.yali.core.view;
	exports com.zoho.yali.core.view.model;
}
