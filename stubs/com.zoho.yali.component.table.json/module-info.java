// Stand-in for the framework's table JSON writer module.
module com.zoho.yali.component.table.json {
	requires transitive com.fasterxml.jackson.core;
	requires transitive com.zoho.yali.component.table;

	exports com.zoho.yali.component.table.model.json.column;
}
