// Stand-in for the query framework's Column.
package com.adventnet.ds.query;

public record Column(String table, String name) {
	public static Column getColumn(String table, String name) {
		return new Column(table, name);
	}
}
