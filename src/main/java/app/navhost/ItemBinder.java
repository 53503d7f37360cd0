/*
 * Casts its three arguments to ColumnScope, Composer and an unboxed int, and returns the result of
 * AuthenticatedAppNavHostComposables.modalSheetContent.
 */
package app.navhost;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.Composer;

public final class ItemBinder implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return AuthenticatedAppNavHostComposables.modalSheetContent((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
