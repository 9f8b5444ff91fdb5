// Stand-in for the framework's table view config.
package com.zoho.yali.config.view.table;

import com.zoho.yali.config.base.YCJSONObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TableConfig extends YCJSONObject {
	public TableConfig(JSONObject json) {
		super(json);
	}

	public List<ColumnsConfig> columns() {
		List<ColumnsConfig> columns = new ArrayList<>();
		optJSONArray("columns", new JSONArray()).forEach(column -> columns.add(new ColumnsConfig((JSONObject) column)));
		return columns;
	}
}
