/*
 * Captures six arguments at construction and replays them into one of two ManageGroupMembersKt
 * composable calls when invoked with a Composer and a changed-flags integer. The kind field picks
 * the target: 0 forwards to ManageGroupMembersDelegate, and any other value forwards to
 * ManageGroupMembers.
 */
package app.dispatch4;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class BoundTwoArgFunction implements Function2 {

    public final int kind;
    public final String name;
    public final Map map;
    public final List list;
    public final Function1 transform;
    public final Function0 supplier;
    public final int limit;

    public BoundTwoArgFunction(String name, Map map, List list, Function1 transform, Function0 supplier, int limit, int kind) {
        this.kind = kind;
        this.name = name;
        this.map = map;
        this.list = list;
        this.transform = transform;
        this.supplier = supplier;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts p1 to Composer and unboxes p2 from Integer, so a null p2 throws
        // NullPointerException before any call is made; for example, kind 3 falls to the default
        // branch.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return ManageGroupMembersKt.ManageGroupMembersDelegate(name, map, list, transform, supplier, limit, composer, changed);
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return ManageGroupMembersKt.ManageGroupMembers(name, map, list, transform, supplier, limit, composer, changed);
            }
        }
    }
}
