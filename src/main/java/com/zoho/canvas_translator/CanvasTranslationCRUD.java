/*
 * Stores, reads and deletes per-language translations of canvas components in the
 * CrmTranslationValues table, keyed by the component id held in TRANSLATIONID. On save,
 * translations arrive inside a component JSON under ui.value.translated_values. They become rows
 * added to the caller's DataObject, and the array is then stripped from the JSON. Reads filter an
 * already fetched DataObject, so the select query must first be widened by
 * addJoinToCanvasGetSelectQuery or no translation rows will be found. Deletion removes the
 * translations of every component reached through a canvas's view settings.
 */
package com.zoho.canvas_translator;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DeleteQueryImpl;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.zoho.canvas.common.CanvasConfig;
import com.zoho.canvas.common.PersistenceUtil;
import com.zoho.canvas.constants.CanvasConstants;
import com.zoho.common.standards.ClassInfo;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class to perform the CRUD operations in the Canvas Translation module.
 **/
@ClassInfo(layer=ClassInfo.Layer.BUSINESS)
public class CanvasTranslationCRUD {

	public static final Logger LOGGER = Logger.getLogger(CanvasTranslationCRUD.class.getName()); 
	private static CanvasConstants constants = CanvasConstants.getInstance();
	public static String default_locale  = null;
	public static CanvasTranslationCRUD getInstance() {
		return new CanvasTranslationCRUD(); 
	}
	
	/**
	 * Builds one row per translated_values entry from the component id, language and value, and
	 * skips unsupported languages after logging them. If ui or value is absent, optJSONObject
	 * returns null and the chain throws a NullPointerException. A componentid that does not parse
	 * as a long makes parseLong throw.
	 */
	public static void CreateCanvasTranslationsRow(DataObject customDataObject,JSONObject componentObject) throws Exception {
		JSONObject componentsValueObject = componentObject.optJSONObject("ui").optJSONObject("value");
		JSONArray translatedArray = componentsValueObject.optJSONArray("translated_values");
		// An absent array counts as length zero, so no rows are added and only the removal below
		// runs.
		int translationLength = translatedArray!=null ? translatedArray.length() :0;
		for(int index=0;index<translationLength;index++) {
			JSONObject translatedObject = translatedArray.optJSONObject(index);
			String translatedValue = translatedObject.optString("value");
			
			String locale = translatedObject.optString("language");
			if(!CanvasConfig.translationSupportedLanguages.contains(locale)) {
				LOGGER.log(Level.INFO,":::Invalid Langugage code found for the component Object :::");
				continue;
			}
			String type = componentObject.optString("type");
			String parentType = componentObject.optString("theme");
			String componentId = componentObject.optString("componentid"); 
			Row translatedRow = new Row("CrmTranslationValues");
			translatedRow.set("TRANSLATIONID", Long.parseLong(componentId));
			translatedRow.set("LANGUAGECODE",locale);
			translatedRow.set("TRANSLATEDVALUE", translatedValue);
			translatedRow.set("TYPE", 100);
			customDataObject.addRow(translatedRow);
		}
		// The translations now exist only as the added rows; getCurrentComponentTranslation
		// rebuilds the same language/value shape from them.
		componentsValueObject.remove("translated_values");
	}
	
	/**
	 * Deletes the translation entries of the components belonging to the given canvas Id.
	 * @throws Exception
	 */
	public static void deleteCanvasSpecificTranslationEntries(Long canvasId) throws Exception {

		DeleteQueryImpl deleteQueryImpl = new DeleteQueryImpl("CrmTranslationValues");
		// The inner join limits deletion to translations whose TRANSLATIONID matches a view
		// component id; the left join then reaches that component's settings by CONFIGID.
		deleteQueryImpl.addJoin(new Join("CrmTranslationValues","CrmViewComponents",new String[] {"TRANSLATIONID"},new String[] {"VIEWCOMPONENTID"},Join.INNER_JOIN));
		deleteQueryImpl.addJoin(new Join("CrmViewComponents","CrmViewSettings",new String[] {"CONFIGID"},new String[] {"CONFIGID"},Join.LEFT_JOIN));
		Criteria cr = new Criteria(Column.getColumn("CrmViewSettings", "CONFIGID"), canvasId, QueryConstants.EQUAL);
		// A translation is deleted when the canvas id equals either the settings row's CONFIGID or
		// its RELATIONID.
		cr =cr.or(new Criteria(Column.getColumn("CrmViewSettings", "RELATIONID"), canvasId, QueryConstants.EQUAL));
		deleteQueryImpl.setCriteria(cr);
		PersistenceUtil.deleteRowsInBatch(deleteQueryImpl); 
	}

	/**
	 * The left join keeps components that have no translations in the result. Any exception is
	 * logged and swallowed, which can leave the query with the column added but without the join.
	 */
	public static void addJoinToCanvasGetSelectQuery(SelectQuery sq) {

		try {
			sq.addSelectColumn(Column.getColumn("CrmTranslationValues", "*"));
			sq.addJoin(new Join("CrmViewComponents","CrmTranslationValues",new String[] {"VIEWCOMPONENTID"},new String[] {"TRANSLATIONID"},Join.LEFT_JOIN));
		}
		catch (Exception e) {
			LOGGER.log(Level.INFO,":::Error occured while dropping the translation related entries:::",e);
		}
	}

	/**
	 * @param viewComponentId
	 * @param canvasDataObject
	 * @throws DataAccessException 
	 */
	public static  JSONArray getCurrentComponentTranslation(Long viewComponentId,DataObject canvasDataObject) throws DataAccessException {
		JSONArray currentComponentsTranslationsArray = new JSONArray();
		Criteria compBasedCr = new Criteria(Column.getColumn("CrmTranslationValues", "TRANSLATIONID"), viewComponentId, QueryConstants.EQUAL);
		// Filters rows already loaded into the DataObject rather than querying the database.
		Iterator<Row> translationRows = canvasDataObject.getRows("CrmTranslationValues",compBasedCr);
		while (translationRows.hasNext()) {
			Row currentRow = translationRows.next();
			JSONObject translationObject = new JSONObject(); 
			// Calling toString on a null LANGUAGECODE or TRANSLATEDVALUE column would throw.
			translationObject.put("language", currentRow.get("LANGUAGECODE").toString());
			translationObject.put("value", currentRow.get("TRANSLATEDVALUE").toString());
			currentComponentsTranslationsArray.put(translationObject);
		}
		return currentComponentsTranslationsArray;
	}

	/**
	 * @param viewComponentId
	 * @param canvasDataObject
	 * @param locale
	 * @throws DataAccessException
	 */
	public static  String getLocaleBasedTranslationValue(Long viewComponentId,DataObject canvasDataObject,String locale) throws DataAccessException {
		// Stays null when the DataObject has no row for this component and locale, so callers must
		// handle a missing translation.
		String localeValue = null;
		Criteria compBasedCr = new Criteria(Column.getColumn("CrmTranslationValues", "TRANSLATIONID"), viewComponentId, QueryConstants.EQUAL);
		compBasedCr = compBasedCr.and(Column.getColumn("CrmTranslationValues", "LANGUAGECODE"),locale,QueryConstants.EQUAL);
		Row translationRow = canvasDataObject.getRow("CrmTranslationValues",compBasedCr);
		if(translationRow!=null) {
			localeValue = (String)translationRow.get("TRANSLATEDVALUE");
		}
		return localeValue;
	}
}
