/*
 * Declares the boolean preference keyed "receive_marketing_message_alerts", true by default, with
 * an empty dependency array, shared as INSTANCE.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class ReceiveMarketingMessageAlerts extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final ReceiveMarketingMessageAlerts INSTANCE = new ReceiveMarketingMessageAlerts("receive_marketing_message_alerts", true, new BooleanPreference[0]);

    /**
     * Only the class is tested, so every ReceiveMarketingMessageAlerts equals INSTANCE, even one
     * made with another key through the public constructor.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiveMarketingMessageAlerts)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with the class-only equals.
     */
    @Override
    public final int hashCode() {
        return 795214188;
    }

    @Override
    public final String toString() {
        return "ReceiveMarketingMessageAlerts";
    }

    public ReceiveMarketingMessageAlerts(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
