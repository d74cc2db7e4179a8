/*
 * Preset gradient of six color stops from position 0.05 to 0.95; the 0.45 and 0.55 stops share one
 * color, giving a flat band in the middle.
 */
package com.lansadex.android.util;

public class DefaultGradientColors extends GradientPaintDrawable {

	public DefaultGradientColors() {
		addColorStop(0xFF76165B, 0.05f);
		addColorStop(0xFF571D48, 0.25f);
		addColorStop(0xFF2F0135, 0.45f);
		addColorStop(0xFF2F0135, 0.55f);
		addColorStop(0xFF39335F, 0.75f);
		addColorStop(0xFF22378C, 0.95f);
	}
}
