/*
 * Holds an unmodifiable list of six locale codes; List.of rejects any change at runtime.
 */
package com.zoho.canvas.common;

import java.util.List;

public class CanvasConfig {
	public static final List<String> translationSupportedLanguages = List.of("en_US", "fr_FR", "de_DE", "es_ES", "ja_JP", "zh_CN");
}
