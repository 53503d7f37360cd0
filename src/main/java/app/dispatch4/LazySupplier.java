/*
 * Defers a navigation action until it is invoked, holding a NavHandler plus one payload whose type
 * is recorded in kind by the chosen constructor.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;

import app.nav.NavHandler;
import app.query.GroupMember;

public final class LazySupplier implements Function0 {

    // 0: value holds a GroupMember, 1: value holds a String.
    public final int kind;
    public final NavHandler source;
    public final Object value;

    /**
     * The member constructor sets kind 0, so invoke passes the member first and the handler second
     * to openMemberProfile.
     */
    public LazySupplier(GroupMember member, NavHandler source) {
        kind = 0;
        this.value = member;
        this.source = source;
    }

    /**
     * The String constructor sets kind 1 and takes the handler first, which matches the argument
     * order of dispatchGroupIntent.
     */
    public LazySupplier(NavHandler source, String intentRef) {
        kind = 1;
        this.source = source;
        this.value = intentRef;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ManageGroupMembersKt.openMemberProfile((GroupMember) this.value, source);
            default: {
                String value = (String) this.value;
                return ManageGroupMembersKt.dispatchGroupIntent(source, value);
            }
        }
    }
}
