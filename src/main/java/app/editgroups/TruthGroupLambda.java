/*
 * Casts its argument to TruthGroup and returns the value EditGroupsFeedScreen.groupKey computes
 * for it.
 */
package app.editgroups;

import com.torletor.core.data.models.groups.TruthGroup;

import kotlin.jvm.functions.Function1;

public final class TruthGroupLambda implements Function1 {
    @Override
    public final Object invoke(Object cb) {
        TruthGroup g = (TruthGroup) cb;
        return EditGroupsFeedScreen.groupKey(g);
    }
}
