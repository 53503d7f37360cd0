package app.theme2;

import androidx.annotation.StringRes;

import com.torletor.designsystem.R;

public enum ThemeMode {
    System(R.string.theme_mode_system),
    Light(R.string.theme_mode_light),
    Dark(R.string.theme_mode_dark);

    /**
     * Built once from values(), so entries() returns the same object on every call.
     */
    private static final Ae.a_2 allEntries = gh.b_2.m(values());
    private final int title;

    ThemeMode(@StringRes int i) {
        this.title = i;
    }

    public static Ae.a_2 entries() {
        return allEntries;
    }

    public final int getTitle() {
        return this.title;
    }
}
