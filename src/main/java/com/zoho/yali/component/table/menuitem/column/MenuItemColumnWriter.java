/*
 * Writes table headers and cells as JSON through the Jackson JsonGenerator stored under
 * "JSONGENERATOR" in the writer context. Where MenuItemColumnTransformer attached a model, a
 * "menuItem" object is added. Headers use their own field layout only when the experimental
 * header-menu-item flag is set; otherwise the base writer handles them. Cells are written by the
 * base writer first, and the menu item fields follow in the same generator. writeMenuItemModel
 * recurses through sub-menu models as nested "menuItems" arrays, and only leaf items get link
 * fields. IOExceptions are rethrown as VMStreamingException with the same message.
 */
package com.zoho.yali.component.table.menuitem.column;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zoho.yali.component.table.model.json.column.StringValueWriter;
import com.zoho.yali.component.table.types.ColumnTransformerContext;
import com.zoho.yali.config.base.YCJSONObject;
import com.zoho.yali.config.base.globalconfig.GlobalYConfigFactory;
import com.zoho.yali.config.view.table.ColumnsConfig;
import com.zoho.yali.core.menuitem.MenuItemModel;
import com.zoho.yali.core.view.ViewModel;
import com.zoho.yali.core.view.model.VMStreamingException;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Optional;

import org.json.JSONObject;

public class MenuItemColumnWriter extends StringValueWriter {
	
	@Override
	protected void writeForHeader(ColumnTransformerContext ctx, VMWriterContext context, OutputStream outputStream) throws VMStreamingException {
		// This is the same flag the transformer checks. When it is off, the header value stays a
		// plain string and the base writer handles it.
		if(Optional.ofNullable(GlobalYConfigFactory.getGlobalConfig().getBoolean("experimental.features.data-type.header-menu-item.enabled")).orElse(Boolean.FALSE)) {
			try {
				JsonGenerator jGenerator = (JsonGenerator) context.get("JSONGENERATOR");
				jGenerator.writeStringField("columnName", ctx.fieldName());
				jGenerator.writeNumberField("colIndex", ctx.fieldIndex());
				// A null transformed value writes only the column name and index.
				if(ctx.transformedValue() != null) {
					MenuItemModel model=null;
					String displayName;
					// A failed render is stored as an Exception, and its message becomes the
					// display name.
					if(ctx.transformedValue() instanceof Exception) {
						displayName = ((Exception) ctx.transformedValue()).getMessage();
					}
					else if(ctx.transformedValue() instanceof Map) {
						displayName = (String) ((Map<String, Object>) ctx.transformedValue()).get("header-display-name");
						model = (MenuItemModel) ((Map<String, Object>) ctx.transformedValue()).get("header-menu-item");
					}
					else {
						// No header menu item was attached, so the value is the plain display name
						displayName = String.valueOf(ctx.transformedValue());
					}
					
					// A null name, such as a missing map entry or an Exception without a message,
					// is written as "".
					jGenerator.writeStringField("displayName", Optional.ofNullable(displayName).orElse(""));
					ColumnsConfig columnConfig = ctx.columnConfig();
					jGenerator.writeNumberField("savedWidth", ctx.width());
					jGenerator.writeBooleanField("canAutoResize", ctx.canAutoResize());
					// Column properties become fields of the header object itself, not a nested
					// object.
					if(columnConfig.properties() != null) {
						writeJSON(columnConfig.properties(), jGenerator);
					}
					if (model != null) {
						jGenerator.writeObjectFieldStart("menuItem");
						writeMenuItemModel(jGenerator, ctx, model);
						jGenerator.writeEndObject();
					}
				}
			}
			catch(IOException e) {
				throw new VMStreamingException(e.getMessage());
			}
		}
		else {
			super.writeForHeader(ctx,context,outputStream);
		}
	}

	@Override
	protected void writeForCell(ColumnTransformerContext transformerContext, VMWriterContext context, OutputStream outputStream) throws VMStreamingException  {
		try {
			super.writeForCell(transformerContext, context, outputStream);
			// Cells whose render failed get no menu item; the base writer has already written
			// them.
			if(transformerContext.transformedValue() instanceof Exception) {
				return;
			}
			JsonGenerator jGenerator = (JsonGenerator) context.get("JSONGENERATOR");
			// Any other non-null value is taken to be the map the transformer produced.
			Map<String, Object> transformedValue = (Map<String, Object>) transformerContext.transformedValue();
			if(transformedValue != null) {
				MenuItemModel model = (MenuItemModel) transformedValue.get("menu-item");
				if(model != null) {
					jGenerator.writeObjectFieldStart("menuItem");
					writeMenuItemModel(jGenerator, transformerContext, model);
					jGenerator.writeEndObject();
				}
			}
		}catch(IOException e) {
			throw new VMStreamingException(e.getMessage());
		}
	}

	/**
	 * Items with sub models write a "menuItems" array and skip the link fields; leaf items write
	 * the action link and optional messages. Sub models are cast to MenuItemModel.
	 */
	protected void writeMenuItemModel(JsonGenerator jGenerator, ColumnTransformerContext transformerContext, MenuItemModel menuItemModel) throws IOException {
		jGenerator.writeBooleanField("disabled", menuItemModel.isDisabled());
		jGenerator.writeStringField("menuItemId", menuItemModel.id());
		jGenerator.writeStringField("displayName", menuItemModel.displayName());
		writeIfNotNull(jGenerator, "imageSrc", menuItemModel.imageSource());
		jGenerator.writeStringField("actionSource", menuItemModel.actionSource());
		if(menuItemModel.properties() != null) {
			jGenerator.writeObjectFieldStart("renderingAttr");
			writeJSON(menuItemModel.properties(), jGenerator);
			jGenerator.writeEndObject();
		}
		
		if(!menuItemModel.getSubViewModels().isEmpty()) {
			jGenerator.writeArrayFieldStart("menuItems");
			for(ViewModel subModel : menuItemModel.getSubViewModels()) {
				jGenerator.writeStartObject();
				writeMenuItemModel(jGenerator, transformerContext, (MenuItemModel)subModel);
				jGenerator.writeEndObject();
			}
			jGenerator.writeEndArray();
		}
		else {
			// The link is dereferenced here, so a leaf model must have a non-null link.
			String link = menuItemModel.link();
			String linkParams = menuItemModel.linkParams();
			// A "$_" link names a field whose value selects the view to open
			if(link.startsWith("$_")) {
				// Example: the link "$_viewName.x" splits into ["viewName", "x"], and the field
				// "viewName" is read from the row. A value "Orders" turns params "a=1" into
				// "a=1&dynamicViewToOpen=Orders", and null params into "dynamicViewToOpen=Orders".
				String linkParts[] = link.substring(2).split("[.]",0);
				Object viewToOpen = transformerContext.valueOf(linkParts[0]);
				// An empty field selects no view, and nothing is added.
				if(viewToOpen != null) {
					String dynamicViewToOpen ="dynamicViewToOpen="+viewToOpen.toString();
					linkParams = linkParams==null?dynamicViewToOpen:(linkParams+"&"+dynamicViewToOpen);
				}
			}
			// The link is written as given, still in its "$_" form when dynamic.
			jGenerator.writeStringField("actionLink", link);
			writeIfNotNull(jGenerator, "linkParams", linkParams);
			writeIfNotNull(jGenerator, "confirmString", menuItemModel.confirmMessage());
			writeIfNotNull(jGenerator, "atleastSelectOneRow", menuItemModel.atLeastSelectOneMsg());
		}
	}
	
	/**
	 * Null values omit the key rather than writing a JSON null.
	 */
	private void writeIfNotNull(JsonGenerator jGenerator, String key, String value) throws IOException {
		if(value != null) {
			jGenerator.writeStringField(key, value);
		}
	}
	
	/**
	 * Strings are written quoted. Any other value is written raw from its String.valueOf text, so
	 * numbers, booleans and nested org.json objects or arrays appear as JSON.
	 */
	private void writeJSON(JSONObject json, JsonGenerator jGenerator) throws IOException {
		for (String keyName : json.keySet()) {
			jGenerator.writeFieldName(keyName);
			Object value = json.get(keyName);
			if (value instanceof String) {
				jGenerator.writeString((String) value);
			} else {
				jGenerator.writeRawValue(String.valueOf(value));
			}
		}
	}
	
	/**
	 * Same key-by-key copy as the JSONObject overload, for the config's YCJSONObject type.
	 */
	private void writeJSON(YCJSONObject json, JsonGenerator jGenerator) throws IOException {
		for (String keyName : json.keySet()) {
			jGenerator.writeFieldName(keyName);
			Object value = json.get(keyName);
			if (value instanceof String) {
				jGenerator.writeString((String) value);
			} else {
				jGenerator.writeRawValue(String.valueOf(value));
			}
		}
	}
}
