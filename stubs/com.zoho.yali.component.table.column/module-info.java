// Stand-in for the framework's table column types module.
module com.zoho.yali.component.table.column {
	requires transitive com.zoho.yali.component.table;

	exports com.zoho.yali.component.table.types.uicontrol;
}
