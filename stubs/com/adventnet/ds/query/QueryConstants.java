// Stand-in for the query framework's comparators.
package com.adventnet.ds.query;

public interface QueryConstants {
	int EQUAL = 0;
}
