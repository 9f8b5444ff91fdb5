/*
 * Tests the menu-item handling of the Orders view in example/config.json. The tests check which
 * views the controller accepts, which columns survive the role checks, and what
 * TableViewExample.write emits for headers and cells. Each test reloads and registers the config
 * because one test changes it in place. The after hook clears the role and flag system properties,
 * so a value set in one test never reaches the next. Paths are relative, so the tests must run
 * from the project root.
 */
package com.zoho.yali.component.table.menuitem;

import static com.zoho.yali.component.table.menuitem.example.TableViewExample.customisedViewModel;
import static org.junit.jupiter.api.Assertions.*;

import com.zoho.yali.component.table.TableViewModel;
import com.zoho.yali.component.table.menuitem.column.MenuItemColumnTransformer;
import com.zoho.yali.component.table.menuitem.example.TableViewExample;
import com.zoho.yali.component.table.types.ColumnTransformerContext;
import com.zoho.yali.config.UicontrolConfig;
import com.zoho.yali.config.YConfig;
import com.zoho.yali.config.base.factory.YConfigFactory;
import com.zoho.yali.config.view.ViewConfig;
import com.zoho.yali.core.menuitem.MenuItemModel;
import com.zoho.yali.core.menuitem.MenuItemVisibility;
import com.zoho.yali.core.types.TypeDefinition;
import com.zoho.yali.core.view.ViewContext;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableMenuItemTest {
	/**
	 * This is set as a system property only in the header test. While it is unset, headers carry
	 * no menuItem.
	 */
	private static final String FLAG = "experimental.features.data-type.header-menu-item.enabled";
	private YConfig config;

	/**
	 * Re-reading the file each time undoes the roles that the column test puts on edit.
	 */
	@BeforeEach
	void loadExampleConfig() throws Exception {
		config = new YConfig(new JSONObject(Files.readString(Path.of("example/config.json"))));
		YConfigFactory.setConfig(config);
	}

	@AfterEach
	void clearProperties() {
		System.clearProperty("yali.user.role");
		System.clearProperty(FLAG);
	}

	private static ViewContext view(JSONObject viewConfig) {
		return new ViewContext(new ViewConfig(viewConfig));
	}

	/**
	 * Reads from the current config field, so it sees changes made earlier in the same test.
	 */
	private ViewContext orders() {
		return view(config.getJSONObject("views").getJSONObject("Orders"));
	}

	private static List<Object> columnNames(TableViewModel viewModel) {
		return viewModel.columns().stream().map(column -> column.config().get("name")).toList();
	}

	/**
	 * Index 0 of the result is the header row, and index n is record n-1 of example/rows.json.
	 */
	private JSONArray table(MenuItemColumnTransformer transformer) throws Exception {
		return new JSONArray(TableViewExample.write(customisedViewModel(orders()), new JSONArray(Files.readString(Path.of("example/rows.json"))), transformer));
	}

	/**
	 * A view passes either through its own menu item or through any column naming one. The inline
	 * JSON relies on org.json accepting unquoted keys.
	 */
	@Test
	void validateFindsTheViewsOrAColumnsMenuItem() {
		TableMenuItemController controller = new TableMenuItemController(new UicontrolConfig());
		assertTrue(controller.validate(orders()));
		assertTrue(controller.validate(view(new JSONObject("{columns: [{name: note}, {name: id, menu-item: edit}]}"))));
		assertFalse(controller.validate(view(new JSONObject("{columns: [{name: note}]}"))));
	}

	/**
	 * Orders keeps id, customer and note, and its view-level item export becomes the first sub
	 * view model.
	 */
	@Test
	void customisedViewModelDropsUnauthorisedColumns() throws Exception {
		TableViewModel viewModel = customisedViewModel(orders());
		assertEquals(List.of("id", "customer", "note"), columnNames(viewModel));
		assertEquals("export", ((MenuItemModel) viewModel.getSubViewModels().get(0)).id());
		// "actions" keeps its column only through an authorised sub item
		config.getJSONObject("menu-items").getJSONObject("edit").put("roles", List.of("admin"));
		assertEquals(List.of("id", "note"), columnNames(customisedViewModel(orders())));
		// A column-level item passes validate, but the model gains no sub view model because the
		// view itself names no item.
		assertTrue(customisedViewModel(view(new JSONObject("{columns: [{name: id, menu-item: sort}]}"))).getSubViewModels().isEmpty());
	}

	@Test
	void cellsCarryTheirMenuItems() throws Exception {
		// Link params depend on the row. The first record's include dynamicViewToOpen and the
		// second's do not.
		JSONArray table = table(new MenuItemColumnTransformer(new TypeDefinition()));
		JSONObject id = table.getJSONArray(1).getJSONObject(0);
		assertEquals("1", id.getString("value"));
		assertEquals("mode=read&dynamicViewToOpen=OrderDetails", id.getJSONObject("menuItem").getString("linkParams"));
		// Column 1's menu item lists only one sub item, and that item's renderingAttr carries the
		// icon pencil.
		JSONArray subItems = table.getJSONArray(1).getJSONObject(1).getJSONObject("menuItem").getJSONArray("menuItems");
		assertEquals(1, subItems.length());
		assertEquals("pencil", subItems.getJSONObject(0).getJSONObject("renderingAttr").get("icon"));
		assertEquals("mode=read", table.getJSONArray(2).getJSONObject(0).getJSONObject("menuItem").getString("linkParams"));
		// A cell whose value failed to transform carries an error field and loses its menu item.
		JSONObject failed = table.getJSONArray(2).getJSONObject(1);
		assertTrue(failed.has("error"));
		assertFalse(failed.has("menuItem"));
		// Overrides the protected hook so that every cell gets HIDE, after which the id cell has
		// no menuItem.
		JSONArray hidden = table(new MenuItemColumnTransformer(new TypeDefinition()) {
			@Override
			protected MenuItemVisibility performMenuItemHandling(ColumnTransformerContext ctx, MenuItemModel model) {
				return MenuItemVisibility.HIDE;
			}
		});
		assertFalse(hidden.getJSONArray(1).getJSONObject(0).has("menuItem"));
	}

	/**
	 * Column 1 is customer. Its displayName comes from the config whether or not the flag is set.
	 */
	@Test
	void headersCarryAMenuItemOnlyWithTheFlag() throws Exception {
		JSONObject header = table(new MenuItemColumnTransformer(new TypeDefinition())).getJSONArray(0).getJSONObject(1);
		assertEquals("Customer", header.get("displayName"));
		assertFalse(header.has("menuItem"));
		// With the flag set to "true", the header also gains its saved width of 150, auto-resize,
		// left alignment and the column's header menu item sort.
		System.setProperty(FLAG, "true");
		header = table(new MenuItemColumnTransformer(new TypeDefinition())).getJSONArray(0).getJSONObject(1);
		assertEquals("Customer", header.get("displayName"));
		assertEquals(150, header.get("savedWidth"));
		assertEquals(true, header.get("canAutoResize"));
		assertEquals("left", header.get("align"));
		assertEquals("sort", header.getJSONObject("menuItem").get("menuItemId"));
	}
}
