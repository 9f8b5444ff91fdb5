// Stand-in for the framework's table module.
module com.zoho.yali.component.table {
	requires transitive com.zoho.yali.core.view;

	exports com.zoho.yali.component.table;
	exports com.zoho.yali.component.table.types;
}
