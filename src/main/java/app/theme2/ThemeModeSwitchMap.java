/*
 * Maps each ThemeMode ordinal to 1, 2 or 3 for System, Light and Dark so switches can branch on
 * it. A constant missing at runtime is skipped through NoSuchFieldError and left at 0.
 */
package app.theme2;

public abstract class ThemeModeSwitchMap {
    public static final int[] $SwitchMap$app$theme2$ThemeMode;

    static {
        int[] iArr = new int[ThemeMode.values().length];
        try {
            iArr[ThemeMode.System.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeMode.Light.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeMode.Dark.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$theme2$ThemeMode = iArr;
    }
}
