// Stand-in for the persistence framework's Row.
package com.adventnet.persistence;

import java.util.HashMap;
import java.util.Map;

public class Row {
	final String tableName;
	private final Map<String, Object> values = new HashMap<>();

	public Row(String tableName) {
		this.tableName = tableName;
	}

	public void set(String column, Object value) {
		values.put(column, value);
	}

	public Object get(String column) {
		return values.get(column);
	}
}
