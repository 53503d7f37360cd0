/*
 * Captures the fifteen arguments of one of two composable calls, topAppBarWithDefaults or
 * profileScaffold, and forwards them with the composer and changed value when invoked. The two
 * constructors set kind to 0 or 1 and store their parameters into shared fields typed broadly
 * enough for both variants. invoke casts each such field back to the type that kind's constructor
 * stored, and any kind other than 0 takes the scaffold branch, which only kind 1 reaches.
 */
package app.ui.basic;

import He.a_2;
import He.k_2;
import He.n_2;
import He.o_2;
import He.q_2;
import I0.t_2;
import app.profile.components.ProfileScaffoldKt;
import app.profile.components.ProfileScaffoldState;
import te.c_2;
import v0.m_2;

public final class ComposableAdapter implements n_2 {
    // Selects the call made by invoke
    public final int kind;
    public final o_2 block;
    /**
     * An arbitrary Object for kind 0 and an o_2 for kind 1.
     */
    public final Object value;
    public final Object payload;
    /**
     * A k_2 under kind 0 and an o_2 under kind 1.
     */
    public final c_2 source;
    /**
     * A t_2 under kind 0 and a ProfileScaffoldState under kind 1.
     */
    public final Object transform;
    /**
     * An n_2 under kind 0 and an o_2 under kind 1; finish follows the same split.
     */
    public final c_2 action;
    public final n_2 next;
    public final c_2 finish;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final a_2 onDone;
    /**
     * An a_2 under kind 0 and a q_2 under kind 1.
     */
    public final c_2 reset;
    /**
     * count, index and limit pass through unchanged as the three ints just before the composer in
     * both calls.
     */
    public final int count;
    public final int index;
    public final int limit;

    public ComposableAdapter(Object value, k_2 source, boolean flagOne, t_2 transform, n_2 next, o_2 block, n_2 action, Object payload, a_2 onDone, a_2 reset, boolean flagTwo, n_2 finish, int count, int index, int limit) {
        this.kind = 0;
        this.value = value;
        this.source = source;
        this.flagOne = flagOne;
        this.transform = transform;
        this.next = next;
        this.block = block;
        this.action = action;
        this.payload = payload;
        this.onDone = onDone;
        this.reset = reset;
        this.flagTwo = flagTwo;
        this.finish = finish;
        this.count = count;
        this.index = index;
        this.limit = limit;
    }

    public ComposableAdapter(o_2 block, o_2 value, o_2 payload, o_2 source, ProfileScaffoldState transform, o_2 action, n_2 next, o_2 finish, boolean flagOne, boolean flagTwo, a_2 onDone, q_2 reset, int count, int index, int limit) {
        this.kind = 1;
        this.block = block;
        this.value = value;
        this.payload = payload;
        this.source = source;
        this.transform = transform;
        this.action = action;
        this.next = next;
        this.finish = finish;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.onDone = onDone;
        this.reset = reset;
        this.count = count;
        this.index = index;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                k_2 source = (k_2)this.source;
                t_2 transform = (t_2)this.transform;
                n_2 action = (n_2)this.action;
                n_2 finish = (n_2)this.finish;
                a_2 reset = (a_2)this.reset;
                // The argument order here follows the kind 0 constructor's parameter list, not the
                // field declaration order, so changing either side means changing both.
                return TruthSearchTopAppBarKt.topAppBarWithDefaults(this.value, source, this.flagOne, transform, this.next, this.block, action, this.payload, this.onDone, reset, this.flagTwo, finish, this.count, this.index, this.limit, (m_2)composer, (Integer)changed);
            }
            default: {
                o_2 value = (o_2)this.value;
                o_2 payload = (o_2)this.payload;
                o_2 source = (o_2)this.source;
                ProfileScaffoldState transform = (ProfileScaffoldState)this.transform;
                o_2 action = (o_2)this.action;
                o_2 finish = (o_2)this.finish;
                q_2 reset = (q_2)this.reset;
                // block, next, flagOne, flagTwo and onDone keep their declared types under both
                // kinds, so they are passed without a cast.
                return ProfileScaffoldKt.profileScaffold(this.block, value, payload, source, transform, action, this.next, finish, this.flagOne, this.flagTwo, this.onDone, reset, this.count, this.index, this.limit, (m_2)composer, (Integer)changed);
            }
        }
    }
}
