// Example caller: stores a canvas from standard input, prints, deletes and prints its translations.
package com.zoho.canvas_translator;

import static com.zoho.canvas_translator.CanvasTranslationCRUD.*;

import com.adventnet.ds.query.SelectQuery;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Example {

	public static void main(String[] args) throws Exception {
		// Reads one JSON object from standard input; it needs a numeric id and a components array
		// whose entries each have a numeric componentid, or getLong and getJSONArray throw
		// JSONException.
		JSONObject canvas = new JSONObject(new JSONTokener(System.in));
		Long canvasId = canvas.getLong("id");
		JSONArray components = canvas.getJSONArray("components");
		DataObject dataObject = new DataObject();
		Row settingsRow = new Row("CrmViewSettings");
		settingsRow.set("CONFIGID", canvasId);
		dataObject.addRow(settingsRow);
		// Each component gets a CrmViewComponents row pointing back to the canvas through
		// CONFIGID, and CreateCanvasTranslationsRow puts its translation rows into the same
		// DataObject, so one add stores everything.
		for (int index = 0; index < components.length(); index++) {
			Row componentRow = new Row("CrmViewComponents");
			componentRow.set("VIEWCOMPONENTID", components.getJSONObject(index).getLong("componentid"));
			componentRow.set("CONFIGID", canvasId);
			dataObject.addRow(componentRow);
			CreateCanvasTranslationsRow(dataObject, components.getJSONObject(index));
		}
		DataAccess.add(dataObject);
		// args[0] is the locale looked up; with no argument this throws
		// ArrayIndexOutOfBoundsException after the rows are already stored.
		print(components, args[0]);
		// The second print shows the same component ids after this canvas's translations are
		// removed.
		deleteCanvasSpecificTranslationEntries(canvasId);
		print(components, args[0]);
	}

	private static void print(JSONArray components, String locale) throws Exception {
		SelectQuery selectQuery = new SelectQuery("CrmViewComponents");
		addJoinToCanvasGetSelectQuery(selectQuery);
		DataObject loaded = DataAccess.get(selectQuery);
		for (int index = 0; index < components.length(); index++) {
			Long id = components.getJSONObject(index).getLong("componentid");
			System.out.println(id + " " + getCurrentComponentTranslation(id, loaded) + " " + getLocaleBasedTranslationValue(id, loaded, locale));
		}
	}
}
