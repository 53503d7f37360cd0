/*
 * Binds a NavHandler and a string key, so that a zero-argument callback can run one group menu,
 * sheet or title action later. kind selects the helper.
 */
package app.groups.components;

import app.groups.report.GroupNonMemberSheetKt;

import kotlin.jvm.functions.Function0;

import navigation.NavHandler;

import app.ui.singletons.TruthTextTitle;

public final class KeyedSupplier implements Function0 {
    public final int kind;
    public final NavHandler source;
    public final String key;

    public KeyedSupplier(NavHandler handler, String key, int kind) {
        this.kind = kind;
        this.source = handler;
        this.key = key;
    }

    @Override // Function0
    public final Object invoke() {
        // Values 0 to 5 map to their own helpers. Any other value reaches
        // TruthTextTitle.onUrlClick, which receives the same handler and key.
        switch (this.kind) {
            case 0: return GroupManagementMenuKt.leaveGroup(this.source, this.key);
            case 1: return GroupManagementMenuKt.inviteMembers(this.source, this.key);
            case 2: return GroupManagementMenuKt.requestToJoin(this.source, this.key);
            case 3: return GroupManagementMenuKt.deleteGroup(this.source, this.key);
            case 4: return GroupNonMemberSheetKt.dispatchGroupEvent(this.source, this.key);
            case 5: return GroupNonMemberSheetKt.dispatchGroupNotice(this.source, this.key);
            default: return TruthTextTitle.onUrlClick(this.source, this.key);
        }
    }
}
