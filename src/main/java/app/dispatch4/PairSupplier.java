/*
 * Zero-argument function that, when invoked, passes a captured CoroutineScope and two-argument
 * function to one of two GroupManageAdminsScreen launchers: kind 0 goes to launchReloadMembers,
 * and any other value goes to launchClearMembers.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PairSupplier implements Function0 {

    public final int kind;
    public final CoroutineScope first;
    public final Function2 second;

    public PairSupplier(CoroutineScope first, Function2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return GroupManageAdminsScreen.launchReloadMembers(first, second);
            default:
                return GroupManageAdminsScreen.launchClearMembers(first, second);
        }
    }
}
