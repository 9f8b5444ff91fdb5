// Stand-in for the framework's table view column.
package com.zoho.yali.component.table;

import com.zoho.yali.config.view.table.ColumnsConfig;

public record ViewColumn(ColumnsConfig config) {
}
