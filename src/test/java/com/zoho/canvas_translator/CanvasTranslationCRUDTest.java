/*
 * Tests CanvasTranslationCRUD against the in-memory DataAccess, seeded once by a static block
 * whose rows all tests share. Canvas 100 and canvas 200, related to 100 by RELATIONID, have
 * settings rows; components 101, 201 and 301 sit under CONFIGIDs 100, 200 and 300 with one en_US
 * translation each, and component 302 has no canvas.
 */
package com.zoho.canvas_translator;

import static com.zoho.canvas_translator.CanvasTranslationCRUD.*;
import static org.junit.Assert.*;

import com.adventnet.ds.query.*;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import org.json.JSONObject;
import org.junit.Test;

public class CanvasTranslationCRUDTest {

	/**
	 * Takes alternating column names and values; an odd count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Row row(String table, Object... values) {
		Row row = new Row(table);
		for (int index = 0; index < values.length; index += 2) {
			row.set((String) values[index], values[index + 1]);
		}
		return row;
	}

	static {
		DataObject dataObject = new DataObject();
		dataObject.addRow(row("CrmViewSettings", "CONFIGID", 100L));
		dataObject.addRow(row("CrmViewSettings", "CONFIGID", 200L, "RELATIONID", 100L));
		dataObject.addRow(row("CrmViewComponents", "VIEWCOMPONENTID", 302L));
		// Runs for 101, 201 and 301; each translation's TRANSLATIONID equals its component id.
		for (long id = 101; id <= 301; id += 100) {
			dataObject.addRow(row("CrmViewComponents", "VIEWCOMPONENTID", id, "CONFIGID", id - 1));
			dataObject.addRow(row("CrmTranslationValues", "TRANSLATIONID", id, "LANGUAGECODE", "en_US", "TRANSLATEDVALUE", "Hi"));
		}
		DataAccess.add(dataObject);
	}

	private static DataObject load() {
		SelectQuery selectQuery = new SelectQuery("CrmViewComponents");
		selectQuery.addSelectColumn(Column.getColumn("CrmViewComponents", "*"));
		addJoinToCanvasGetSelectQuery(selectQuery);
		return DataAccess.get(selectQuery);
	}

	@Test
	public void createAddsSupportedTranslationsAndDropsTheArray() throws Exception {
		// Only the fr_FR entry is in a supported language, so the xx_XX one must be dropped; the
		// translated_values array must also be removed from the input.
		JSONObject component = new JSONObject("{componentid:5,ui:{value:{translated_values:[{language:fr_FR,value:Oui},{language:xx_XX}]}}}");
		DataObject dataObject = new DataObject();
		CreateCanvasTranslationsRow(dataObject, component);
		assertEquals("[{\"language\":\"fr_FR\",\"value\":\"Oui\"}]", getCurrentComponentTranslation(5L, dataObject).toString());
		assertFalse(component.getJSONObject("ui").getJSONObject("value").has("translated_values"));
	}

	@Test
	public void loadsEveryComponentWithItsTranslations() throws Exception {
		DataObject loaded = load();
		assertNotNull(loaded.getRow("CrmViewComponents", new Criteria(Column.getColumn("CrmViewComponents", "VIEWCOMPONENTID"), 302L, QueryConstants.EQUAL)));
		assertEquals("Hi", getLocaleBasedTranslationValue(301L, loaded, "en_US"));
		assertNull(getLocaleBasedTranslationValue(301L, loaded, "fr_FR"));
	}

	@Test
	public void deleteRemovesTheCanvasTranslationsByConfigOrRelationId() throws Exception {
		// 201 is reached through canvas 200's RELATIONID of 100; 301 lies under canvas 300, so its
		// translation must remain.
		deleteCanvasSpecificTranslationEntries(100L);
		DataObject loaded = load();
		assertEquals(0, getCurrentComponentTranslation(101L, loaded).length());
		assertEquals(0, getCurrentComponentTranslation(201L, loaded).length());
		assertEquals(1, getCurrentComponentTranslation(301L, loaded).length());
	}
}
