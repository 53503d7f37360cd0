/*
 * Defers one of two GroupManageMembersScreen calls until invoked. Kind 0 passes first as a
 * NavHandler and second as a String to emitSearchQuery. Any other kind passes first as a
 * CoroutineScope and second as a Function1 to launchRefresh.
 */
package app.groups.members;

import He.Function0;

import He.Function1;

import gd.NavHandler;

import gg.CoroutineScope;

public final class LazyCallSupplier implements Function0 {

    public final Object first;
    public final Object second;
    public final int kind;

    public LazyCallSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GroupManageMembersScreen.emitSearchQuery((NavHandler) this.first, (String) this.second);
        }
        return GroupManageMembersScreen.launchRefresh((CoroutineScope) this.first, (Function1) this.second);
    }
}
