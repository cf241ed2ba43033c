// Stand-in for the database behind the persistence framework, in memory.
package com.adventnet.persistence;

import com.adventnet.ds.query.DeleteQueryImpl;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.IntStream;

public class DataAccess {
	private static final List<Row> rows = new ArrayList<>();

	/**
	 * Declares no checked exception, unlike the framework's DataAccess, whose add, get and delete
	 * throw DataAccessException.
	 */
	public static void add(DataObject dataObject) {
		rows.addAll(dataObject.rows);
	}

	public static DataObject get(SelectQuery query) {
		DataObject result = new DataObject();
		join(query.table(), query.joins()).stream().flatMap(record -> query.columns().stream().map(column -> record.get(column.table()))).filter(Objects::nonNull).distinct().forEach(result::addRow);
		return result;
	}

	public static void delete(DeleteQueryImpl query) {
		join(query.table, query.joins).stream().filter(query.criteria::matches).forEach(record -> rows.remove(record.get(query.table)));
	}

	private static List<Map<String, Row>> join(String table, List<Join> joins) {
		List<Map<String, Row>> records = rows.stream().filter(row -> row.tableName.equals(table)).map(row -> Map.of(table, row)).toList();
		for (Join join : joins) {
			List<Map<String, Row>> joined = new ArrayList<>();
			for (Map<String, Row> record : records) {
				Row left = record.get(join.table1());
				int before = joined.size();
				for (Row row : rows) {
					if (left != null && row.tableName.equals(join.table2()) && IntStream.range(0, join.columns1().length).allMatch(i -> Objects.equals(left.get(join.columns1()[i]), row.get(join.columns2()[i])))) {
						Map<String, Row> next = new HashMap<>(record);
						next.put(join.table2(), row);
						joined.add(next);
					}
				}
				if (joined.size() == before && join.type() == Join.LEFT_JOIN) {
					joined.add(record);
				}
			}
			records = joined;
		}
		return records;
	}
}
