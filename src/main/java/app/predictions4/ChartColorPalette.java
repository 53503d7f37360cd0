/*
 * Defines a fixed, ordered list of five color pairs, each wrapping two theme palette values in
 * Color objects.
 */
package app.predictions4;

import java.util.List;

import P0.Color;

import te.Pair;

import app.theme2.DarkPalette;
import app.theme2.LightPalette;
import app.theme2.OverlayPalette;
import app.theme2.ShadowPalette;
import app.theme2.StatusPalette;

public final class ChartColorPalette {
    /**
     * Built once at class initialisation from status, dark, overlay, shadow and light palette
     * entries; the raw List type leaves element types unchecked by the compiler.
     */
    public static final List colorPairs =
        k0.a_2.z(new Pair[] {
        new Pair(new Color(StatusPalette.warning), new Color(StatusPalette.error)),
        
        new Pair(new Color(DarkPalette.surface), new Color(OverlayPalette.overlayDark)),
        
        new Pair(new Color(DarkPalette.surfaceVariant), new Color(ShadowPalette.shadowLight)),
        
        new Pair(new Color(DarkPalette.outline), new Color(OverlayPalette.overlayLight)),
        
        new Pair(new Color(LightPalette.surface), new Color(LightPalette.surfaceVariant))});
}
