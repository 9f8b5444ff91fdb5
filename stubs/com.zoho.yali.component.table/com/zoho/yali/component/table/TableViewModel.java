// Stand-in for the framework's table view model.
package com.zoho.yali.component.table;

import com.zoho.yali.config.view.table.ColumnsConfig;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class TableViewModel extends ViewModel {
	private final List<ViewColumn> columns = new ArrayList<>();

	public TableViewModel(ViewContext viewContext) {
		super(viewContext);
		for(ColumnsConfig columnConfig : viewContext.viewConfig().table().columns()) {
			columns.add(new ViewColumn(columnConfig));
		}
	}

	public List<ViewColumn> columns() {
		return columns;
	}

	public void allowViewColumns(Predicate<ViewColumn> allowed) {
		columns.removeIf(allowed.negate());
	}
}
