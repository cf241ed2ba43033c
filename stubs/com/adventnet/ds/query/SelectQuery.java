// Stand-in for the query framework's SelectQuery.
package com.adventnet.ds.query;

import java.util.ArrayList;
import java.util.List;

public record SelectQuery(String table, List<Column> columns, List<Join> joins) {
	public SelectQuery(String table) {
		this(table, new ArrayList<>(), new ArrayList<>());
	}

	public void addSelectColumn(Column column) {
		columns.add(column);
	}

	public void addJoin(Join join) {
		joins.add(join);
	}
}
