// Stand-in for the framework's text column transformer.
package com.zoho.yali.component.table.types.uicontrol;

import com.zoho.yali.component.table.types.ColumnTransformerContext;
import com.zoho.yali.core.types.TypeDefinition;
import com.zoho.yali.core.types.uicontrol.TypeValueTransformationException;

import java.util.HashMap;
import java.util.Map;

public class StringValueTransformer {
	public StringValueTransformer(TypeDefinition typeDef) {
	}

	public void transform(ColumnTransformerContext ctx) {
		if(ctx.isHeader()) {
			renderForHeader(ctx);
			return;
		}
		try {
			renderForCell(ctx);
		} catch(TypeValueTransformationException e) {
			ctx.setTransformedValue(e);
		}
	}

	protected void renderForHeader(ColumnTransformerContext ctx) {
		ctx.setTransformedValue(ctx.columnConfig().optString("display-name", ctx.fieldName()));
	}

	public void renderForCell(ColumnTransformerContext ctx) throws TypeValueTransformationException {
		Object value = ctx.valueOf(ctx.fieldName());
		if(value == null) {
			throw new TypeValueTransformationException("No value for field " + ctx.fieldName());
		}
		Map<String, Object> transformedValue = new HashMap<>();
		transformedValue.put("value", String.valueOf(value));
		ctx.setTransformedValue(transformedValue);
	}
}
