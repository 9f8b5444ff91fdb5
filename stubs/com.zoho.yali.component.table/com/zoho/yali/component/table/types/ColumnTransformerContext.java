// Stand-in for the framework's column transformer context: a header when row is null, else a cell of that row.
package com.zoho.yali.component.table.types;

import com.zoho.yali.config.view.table.ColumnsConfig;
import com.zoho.yali.core.view.ViewContext;

import java.util.Map;

public class ColumnTransformerContext {
	private final ViewContext viewContext;
	private final ColumnsConfig columnConfig;
	private final int fieldIndex;
	private final Map<String, Object> row;
	private Object transformedValue;

	public ColumnTransformerContext(ViewContext viewContext, ColumnsConfig columnConfig, int fieldIndex, Map<String, Object> row) {
		this.viewContext = viewContext;
		this.columnConfig = columnConfig;
		this.fieldIndex = fieldIndex;
		this.row = row;
	}

	public ViewContext viewContext() {
		return viewContext;
	}

	public ColumnsConfig columnConfig() {
		return columnConfig;
	}

	public String fieldName() {
		return columnConfig.optString("name");
	}

	public int fieldIndex() {
		return fieldIndex;
	}

	public int width() {
		return columnConfig.optInt("width");
	}

	public boolean canAutoResize() {
		return columnConfig.optBoolean("auto-resize");
	}

	public boolean isHeader() {
		return row == null;
	}

	public Object valueOf(String field) {
		return row.get(field);
	}

	public Object transformedValue() {
		return transformedValue;
	}

	public void setTransformedValue(Object value) {
		transformedValue = value;
	}
}
