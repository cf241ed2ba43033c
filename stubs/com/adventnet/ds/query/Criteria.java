// Stand-in for the query framework's Criteria: equality tests joined by or/and.
package com.adventnet.ds.query;

import com.adventnet.persistence.Row;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Criteria {
	private final Predicate<Map<String, Row>> test;

	private Criteria(Predicate<Map<String, Row>> test) {
		this.test = test;
	}

	/**
	 * Ignores the comparator and always tests equality; the framework's Criteria applies the
	 * comparator given.
	 */
	public Criteria(Column column, Object value, int comparator) {
		this(record -> record.containsKey(column.table()) && Objects.equals(record.get(column.table()).get(column.name()), value));
	}

	public Criteria or(Criteria criteria) {
		return new Criteria(test.or(criteria.test));
	}

	public Criteria and(Column column, Object value, int comparator) {
		return new Criteria(test.and(new Criteria(column, value, comparator).test));
	}

	public boolean matches(Map<String, Row> record) {
		return test.test(record);
	}
}
