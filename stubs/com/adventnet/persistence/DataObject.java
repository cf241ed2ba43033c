// Stand-in for the persistence framework's DataObject: rows held in memory.
package com.adventnet.persistence;

import com.adventnet.ds.query.Criteria;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataObject {
	final List<Row> rows = new ArrayList<>();

	public void addRow(Row row) {
		rows.add(row);
	}

	/**
	 * Declares no DataAccessException, unlike the framework's getRows and getRow.
	 */
	public Iterator<Row> getRows(String tableName, Criteria criteria) {
		return rows.stream().filter(row -> row.tableName.equals(tableName) && criteria.matches(Map.of(tableName, row))).iterator();
	}

	public Row getRow(String tableName, Criteria criteria) {
		Iterator<Row> found = getRows(tableName, criteria);
		return found.hasNext() ? found.next() : null;
	}
}
