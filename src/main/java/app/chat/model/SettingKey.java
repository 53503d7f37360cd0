/*
 * Base for setting keys, identified by an immutable name string.
 */
package app.chat.model;

public abstract class SettingKey {
    public final String name;

    public SettingKey(String str) {
        this.name = str;
    }
}
