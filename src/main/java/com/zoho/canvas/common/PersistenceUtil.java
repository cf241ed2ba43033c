/*
 * Hands a built delete query, with its joins and criteria, to DataAccess.delete.
 */
package com.zoho.canvas.common;

import com.adventnet.ds.query.DeleteQueryImpl;
import com.adventnet.persistence.DataAccess;

public class PersistenceUtil {
	public static void deleteRowsInBatch(DeleteQueryImpl deleteQuery) {
		DataAccess.delete(deleteQuery);
	}
}
