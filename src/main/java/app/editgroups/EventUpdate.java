/*
 * Casts its four arguments to x.j_2, a4.j_2, Composer and an unboxed int and forwards them to
 * EditGroupsFeedSingletons.navDestination, returning its result.
 */
package app.editgroups;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class EventUpdate implements Function4 {
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object index) {
        return EditGroupsFeedSingletons.navDestination((x.j_2) scope, (a4.j_2) entry, (Composer) composer, ((Integer) index).intValue());
    }
}
