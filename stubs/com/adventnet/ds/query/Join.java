// Stand-in for the query framework's Join.
package com.adventnet.ds.query;

public record Join(String table1, String table2, String[] columns1, String[] columns2, int type) {
	public static final int INNER_JOIN = 0, LEFT_JOIN = 1;
}
