/*
 * Wraps a list of display features as a value object whose equality, hash code and text all derive
 * from that list.
 */
package app.window;

import collections.readonly.CollectionOpsKt;

import java.util.List;

public final class WindowLayoutInfo {
    public final Object displayFeatures;

    public WindowLayoutInfo(List list) {
        displayFeatures = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj)
            return true;
        // Requires the exact same class rather than instanceof, so equality stays symmetric.
        if(obj == null || !WindowLayoutInfo.class.equals(obj.getClass()))
            return false;
        return displayFeatures
                .equals(((WindowLayoutInfo)obj).displayFeatures);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because both delegate to the features list.
        return displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(CollectionOpsKt.joinToString((Iterable) displayFeatures, ", ",
                "WindowLayoutInfo{ DisplayFeatures[",
                "] }", null, 56));
        return builder.toString();
    }
}
