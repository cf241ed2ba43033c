// Stand-in for the query framework's delete query.
package com.adventnet.ds.query;

import java.util.ArrayList;
import java.util.List;

public class DeleteQueryImpl {
	public final String table;
	public final List<Join> joins = new ArrayList<>();
	public Criteria criteria;

	public DeleteQueryImpl(String table) {
		this.table = table;
	}

	public void addJoin(Join join) {
		joins.add(join);
	}

	public void setCriteria(Criteria criteria) {
		this.criteria = criteria;
	}
}
