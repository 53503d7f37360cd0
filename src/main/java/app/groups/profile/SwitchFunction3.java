/*
 * Serves seven three-argument targets through one stateless class keyed by kind. Five are
 * composable slots that receive a layout scope, a Composer and an Integer; two are handlers that
 * receive two Strings and a Boolean.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

// Order: 0 GroupProfileComposables.showProfileHeader; 1 GroupProfileComposables.onSearchWithFilter; 2 GroupProfileComposables.showHeaderBar; 3 GroupProfileComposables.showProgressIndicator; 4 GroupProfileComposables.onPairChanged; 5 GroupProfileComposables.showProfileSheet; 6 GroupProfileComposables.showFloatingBar
public final class SwitchFunction3 implements Function3<Object, Object, Object, Object> {
    public final int kind;

    public SwitchFunction3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Kinds 1 and 4 cast p0 and p1 to String and p2 to Boolean. Kinds 0, 2 and 5 expect a
        // ColumnScope first, while 3 and every unmatched value expect a BoxScope.
        switch (kind) {
            case 0: return GroupProfileComposables.showProfileHeader((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 1: return GroupProfileComposables.onSearchWithFilter((String) p0, (String) p1, (Boolean) p2);
            case 2: return GroupProfileComposables.showHeaderBar((ColumnScope) p0, (Composer) p1, (Integer) p2);
            case 3: return GroupProfileComposables.showProgressIndicator((BoxScope) p0, (Composer) p1, (Integer) p2);
            case 4: return GroupProfileComposables.onPairChanged((String) p0, (String) p1, (Boolean) p2);
            case 5: return GroupProfileComposables.showProfileSheet((ColumnScope) p0, (Composer) p1, (Integer) p2);
            default: return GroupProfileComposables.showFloatingBar((BoxScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}
