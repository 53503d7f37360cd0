/*
 * Ordered map from setting keys to values, filled through setValue. Strings are trimmed and passed
 * through a helper before they are stored. DEFAULT_CAPACITY is a shared SettingsEditor constructed
 * with 8.
 */
package app.chat.model;

import app.database.SettingsEditor;
import text.StringUtils;

import java.util.LinkedHashMap;

public final class SettingsStore2 {
    public static final SettingsEditor DEFAULT_CAPACITY = new SettingsEditor(8);
    public final LinkedHashMap values = new LinkedHashMap<>();

    public final void setValue(SettingKey settingKey, Comparable comparable) {
        // A null value is ignored rather than removing the key, so any earlier value for that key
        // stays.
        if (comparable == null) {
            return;
        }
        // String values are trimmed before being stored
        if (comparable instanceof String) {
            comparable = androidx.work.impl.t_2.z(StringUtils.trim((String) comparable).toString());
        }
        // Putting a key that already exists replaces its value but keeps its first insertion
        // position in the LinkedHashMap.
        this.values.put(settingKey, comparable);
    }
}
