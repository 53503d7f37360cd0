/*
 * Declares the boolean preference stored under "upload_over_metered_network", true by default,
 * with no dependencies and INSTANCE as the shared handle.
 */
package app.preferences;

import app.preferences4.BooleanPreference;
import app.prefs2.KeyedPreference;

public final class UploadOverMeteredNetwork extends BooleanPreference implements PreferenceKey, KeyedPreference {
    public static final UploadOverMeteredNetwork INSTANCE = new UploadOverMeteredNetwork("upload_over_metered_network", true, new BooleanPreference[0]);

    /**
     * Equality looks only at the runtime class, so any UploadOverMeteredNetwork built through the
     * public constructor still equals INSTANCE, and a set keeps only one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadOverMeteredNetwork)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash, as that equality requires.
     */
    @Override
    public final int hashCode() {
        return -1943671638;
    }

    @Override
    public final String toString() {
        return "UploadOverMeteredNetwork";
    }

    public UploadOverMeteredNetwork(String name, boolean defaultValue, BooleanPreference[] dependencies) {
        super(name, defaultValue, dependencies);
    }
}
