/*
 * Acts as a no-argument lambda that applies one action to a stored preferences manager, chosen by
 * kind. Kinds 0, 1 and 2 select the system, light and dark theme; any other kind calls the lazy
 * preferences factory.
 */
package app.delegates;

import functions.Function0;

import app.preferences.PreferencesManager;

// Lambda không tham số; kind chọn hàm được gọi với PreferencesManager.
public final class SupplierDelegate implements Function0 {
    public final int kind;
    public final PreferencesManager source;

    /**
     * kind is fixed here; a value outside 0 to 2 is not rejected and falls to the default branch.
     */
    public SupplierDelegate(PreferencesManager preferencesManager, int i) {
        this.kind = i;
        this.source = preferencesManager;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        PreferencesManager preferencesManager = this.source;
        switch (i) {
            case 0:
                return AppearanceBottomSheetThemes.selectSystemTheme(preferencesManager);
            case 1:
                return AppearanceBottomSheetThemes.selectLightTheme(preferencesManager);
            case 2:
                return AppearanceBottomSheetThemes.selectDarkTheme(preferencesManager);
            // Reached by every kind other than 0, 1 and 2, including negative values.
            default:
                return PreferencesManager.createLazyPreferences(preferencesManager);
        }
    }
}
