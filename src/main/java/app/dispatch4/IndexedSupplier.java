/*
 * Zero-argument function whose kind, fixed at construction, picks one of three static calls: 0
 * calls emptyContentAlt, 1 calls emptyContent, and any other value calls
 * ManageGroupMembersKt.noOp.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {

    // Selects which target this shared lambda class forwards to.
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return GroupAdminsComposables.emptyContentAlt();
            case 1:
                return GroupAdminsComposables.emptyContent();
            default:
                return ManageGroupMembersKt.noOp();
        }
    }
}
