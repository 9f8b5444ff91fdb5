/*
 * Runs the menu-item table pipeline from start to finish and returns the table as JSON text. main
 * reads the config, registers it with YConfigFactory, builds the ViewContext for the named view
 * and loads the records. customisedViewModel then lets TableMenuItemController reshape the table
 * model, and write streams it. In write, the transformer fills a fresh ColumnTransformerContext
 * for each cell and the writer reads it. The loop and the writer share one JsonGenerator, held in
 * the VMWriterContext.
 */
package com.zoho.yali.component.table.menuitem.example;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.component.table.ViewColumn;
import com.zoho.yali.component.table.menuitem.TableMenuItemController;
import com.zoho.yali.component.table.menuitem.column.MenuItemColumnTransformer;
import com.zoho.yali.component.table.menuitem.column.MenuItemColumnWriter;
import com.zoho.yali.component.table.types.ColumnTransformerContext;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.YConfig;
import com.zoho.yali.config.base.factory.YConfigFactory;
import com.zoho.yali.config.view.ViewConfig;
import com.zoho.yali.core.types.TypeDefinition;
import com.zoho.yali.core.view.DSContext;
import com.zoho.yali.core.view.ViewContext;
import com.zoho.yali.core.view.model.VMWriterContext;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Does the host's part. Arguments: a config file, a view name, a rows file. Prints the view's header
 * row and a row per record as one JSON array.
 */
public class TableViewExample {
	/**
	 * args[0] is the config path, args[1] a key under "views" and args[2] a JSON array of record
	 * objects. A missing argument throws ArrayIndexOutOfBoundsException, and an unknown view makes
	 * org.json's getJSONObject throw JSONException.
	 */
	public static void main(String[] args) throws Exception {
		YConfig config = new YConfig(new JSONObject(Files.readString(Path.of(args[0]))));
		YConfigFactory.setConfig(config);
		ViewContext viewCtx = new ViewContext(new ViewConfig(config.getJSONObject("views").getJSONObject(args[1])));
		JSONArray records = new JSONArray(Files.readString(Path.of(args[2])));
		System.out.println(write(customisedViewModel(viewCtx), records, new MenuItemColumnTransformer(new TypeDefinition())));
	}

	/**
	 * If validate rejects the view, the plain model built from the view's columns comes back
	 * unchanged. The cast assumes the controller hands back a TableViewModel.
	 */
	public static TableViewModel customisedViewModel(ViewContext viewCtx) throws Exception {
		TableViewModel viewModel = new TableViewModel(viewCtx);
		TableMenuItemController controller = new TableMenuItemController(new UicontrolConfig());
		if(controller.validate(viewCtx)) {
			viewModel = (TableViewModel) controller.getCustomisedViewModel(viewModel, new DSContext());
		}
		return viewModel;
	}

	public static String write(TableViewModel viewModel, JSONArray records, MenuItemColumnTransformer transformer) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The generator buffers its output, so out holds the text only after close() flushes it.
		JsonGenerator jGenerator = new JsonFactory().createGenerator(out);
		VMWriterContext context = new VMWriterContext();
		// The writer finds the generator through this entry. Its fields must go through this same
		// generator to land inside the object that the loop opens.
		context.put("JSONGENERATOR", jGenerator);
		MenuItemColumnWriter writer = new MenuItemColumnWriter();
		List<ViewColumn> columns = viewModel.columns();
		// The outer array holds the header row, then one row per record. With two records the loop
		// runs row = -1, 0, 1 and writes three inner arrays. An empty records file still gives the
		// header row.
		jGenerator.writeStartArray();
		// Row -1 is the header
		for(int row = -1; row < records.length(); row++) {
			// A null record is what makes the context a header.
			Map<String, Object> record = row < 0 ? null : records.getJSONObject(row).toMap();
			jGenerator.writeStartArray();
			for(int index = 0; index < columns.size(); index++) {
				// A new context is made for each cell because the transformer stores its result on
				// it. index counts the columns left after customisation, so it matches the
				// position in the output.
				ColumnTransformerContext ctx = new ColumnTransformerContext(viewModel.viewContext(), columns.get(index).config(), index, record);
				transformer.transform(ctx);
				jGenerator.writeStartObject();
				writer.write(ctx, context, out);
				jGenerator.writeEndObject();
			}
			jGenerator.writeEndArray();
		}
		jGenerator.writeEndArray();
		// Without close() the returned string would miss the buffered output. Jackson writes UTF-8
		// to a byte stream, which is why the bytes are decoded that way.
		jGenerator.close();
		return out.toString(StandardCharsets.UTF_8);
	}
}
