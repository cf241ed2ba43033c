/*
 * Gives out a new, stateless CanvasConstants on every getInstance call.
 */
package com.zoho.canvas.constants;

public class CanvasConstants {
	public static CanvasConstants getInstance() {
		return new CanvasConstants();
	}
}
