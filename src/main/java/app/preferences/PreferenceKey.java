package app.preferences;

public interface PreferenceKey {
    /**
     * Interface fields are implicitly static and final, so every implementor shares this one
     * PreferenceKeys instance.
     */
    PreferenceKeys keys = PreferenceKeys.INSTANCE;
}
