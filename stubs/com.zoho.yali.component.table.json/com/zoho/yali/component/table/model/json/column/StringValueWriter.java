// Stand-in for the framework's text column writer.
package com.zoho.yali.component.table.model.json.column;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zoho.yali.component.table.types.ColumnTransformerContext;
import com.zoho.yali.core.view.model.VMStreamingException;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class StringValueWriter {
	public void write(ColumnTransformerContext ctx, VMWriterContext context, OutputStream outputStream) throws VMStreamingException {
		if(ctx.isHeader()) {
			writeForHeader(ctx, context, outputStream);
		} else {
			writeForCell(ctx, context, outputStream);
		}
	}

	protected void writeForHeader(ColumnTransformerContext ctx, VMWriterContext context, OutputStream outputStream) throws VMStreamingException {
		try {
			JsonGenerator jGenerator = (JsonGenerator) context.get("JSONGENERATOR");
			jGenerator.writeStringField("columnName", ctx.fieldName());
			jGenerator.writeNumberField("colIndex", ctx.fieldIndex());
			jGenerator.writeStringField("displayName", String.valueOf(ctx.transformedValue()));
		} catch(IOException e) {
			throw new VMStreamingException(e.getMessage());
		}
	}

	protected void writeForCell(ColumnTransformerContext ctx, VMWriterContext context, OutputStream outputStream) throws VMStreamingException {
		try {
			JsonGenerator jGenerator = (JsonGenerator) context.get("JSONGENERATOR");
			if(ctx.transformedValue() instanceof Exception) {
				jGenerator.writeStringField("error", ((Exception) ctx.transformedValue()).getMessage());
			} else {
				jGenerator.writeStringField("value", String.valueOf(((Map<?, ?>) ctx.transformedValue()).get("value")));
			}
		} catch(IOException e) {
			throw new VMStreamingException(e.getMessage());
		}
	}
}
