// Stand-in for the framework's config module.
module com.zoho.yali.config {
	requires transitive org.json;

	exports com.zoho.yali.config;
	exports com.zoho.yali.config.base;
	exports com.zoho.yali.config.view;
	exports com.zoho.yali.config.view.table;
}
