// Stand-in for the coding-standards annotation.
package com.zoho.common.standards;

public @interface ClassInfo {
	Layer layer();

	enum Layer { BUSINESS }
}
