/*
 * Packs the arguments of one of four calls into one object whose invoke(Object, Object) replays
 * that call. Each constructor fixes kind from 0 to 3 and spreads its arguments over the shared
 * Object fields. invoke switches on kind, casts those fields back to the types that constructor
 * stored, casts its first argument to m_2, and forwards everything to
 * ModifierUtils.multiKindContent, ModifierUtils.textToggleContent, S_2.c or
 * ProfileMediaTabGridKt.MediaGridTileEntry. The fields are final, so an instance replays the same
 * call every time.
 */
package app.compose.content;

import G.l;

import He.k_2;
import He.n_2;

import I.p0_2;

import I0.t_2;

import app.compose.widgets.ModifierUtils;
import app.feed.items.TruthStatusState;
import app.profile.ProfileMediaTabGridKt;

import app.ui.prediction.O_2;
import app.ui.prediction.S_2;

import te.c_2;
import te.v_2;

import v0.b_2;
import v0.m_2;

// Restart lambda shared by several composables; kind selects which one invoke() calls.
public final class MultiKindContent implements n_2 {
    /**
     * This slot's type depends on kind: a t_2 for kinds 0, 1 and 2, and a TruthStatusState for
     * kind 3. invoke's cast in each branch matches what the constructor for that kind stored.
     */
    public final Object content;
    public final c_2 callback;
    /**
     * Holds a p0_2 for kinds 0 and 1, a p1.a_2 for kind 2 and a k_2 for kind 3.
     */
    public final Object items;
    /**
     * Holds a String for kinds 0 and 1, an l for kind 2 and a k_2 for kind 3.
     */
    public final Object label;
    public final boolean enabled;
    /**
     * Holds an n_2 for kinds 0 and 3, a P0.t_2 for kind 1 and an O_2 for kind 2.
     */
    public final Object extra;
    /**
     * Kinds 0 and 2 OR this value with 1 before passing it to b_2.I. Kinds 1 and 3 forward it as
     * an ordinary argument.
     */
    public final int changedFlags;
    public final int kind;

    public MultiKindContent(t_2 modifier, He.a_2 callback, p0_2 paddingValues, String label, boolean enabled, n_2 composable, int changedFlags) {
        this.kind = 0;
        this.content = modifier;
        this.callback = callback;
        this.items = paddingValues;
        this.label = label;
        this.enabled = enabled;
        this.extra = composable;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 puts the P0.t_2 in extra and keeps changedFlags to forward unchanged. invoke hands
     * b_2.I only the constant 1.
     */
    public MultiKindContent(t_2 modifier, String label, He.a_2 callback, p0_2 paddingValues, boolean enabled, int changedFlags, P0.t_2 extra, int defaultFlags) {
        this.kind = 1;
        this.content = modifier;
        this.label = label;
        this.callback = callback;
        this.items = paddingValues;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extra = extra;
    }

    /**
     * Kind 2 places the p1.a_2 in items and the l source in label, so slot names do not describe
     * their contents here.
     */
    public MultiKindContent(p1.a_2 state, He.a_2 callback, t_2 modifier, boolean enabled, l source, O_2 options, int changedFlags) {
        this.kind = 2;
        this.items = state;
        this.callback = callback;
        this.content = modifier;
        this.enabled = enabled;
        this.label = source;
        this.extra = options;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 stores two n_2 functions in extra and callback, and two k_2 functions in items and
     * label.
     */
    public MultiKindContent(TruthStatusState status, n_2 contentFn, n_2 callbackFn, k_2 itemsFn, k_2 labelFn, boolean enabled, int changedFlags) {
        this.kind = 3;
        this.content = status;
        this.extra = contentFn;
        this.callback = callbackFn;
        this.items = itemsFn;
        this.label = labelFn;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object changedObj) {
        switch (this.kind) {
            case 0:
                t_2 modifier = (t_2) this.content;
                He.a_2 lambda = (He.a_2) this.callback;
                p0_2 paddingValues = (p0_2) this.items;
                String text = (String) this.label;
                n_2 composable = (n_2) this.extra;
                // The next line casts and unboxes the second argument, which throws if it is null
                // or not an Integer. Its value is not used in this branch.
                m_2 composer = (m_2) obj;
                ((Integer) changedObj).intValue();
                // Setting bit 0 turns changedFlags 4 into 5, while 5 stays 5, before b_2.I is
                // applied.
                int flags = b_2.I(this.changedFlags | 1);
                ModifierUtils.multiKindContent(modifier, lambda, paddingValues, text, this.enabled, composable, composer, flags);
                return v_2.a;
            case 1:
                t_2 modifier2 = (t_2) this.content;
                String text2 = (String) this.label;
                He.a_2 lambda2 = (He.a_2) this.callback;
                p0_2 paddingValues2 = (p0_2) this.items;
                P0.t_2 extraValue = (P0.t_2) this.extra;
                m_2 composer2 = (m_2) obj;
                ((Integer) changedObj).intValue();
                // Unlike kinds 0 and 2, the stored flags are not OR-ed in here. b_2.I receives the
                // constant 1, and changedFlags travels to textToggleContent as its own argument.
                int flags2 = b_2.I(1);
                ModifierUtils.textToggleContent(modifier2, text2, lambda2, paddingValues2, this.enabled, this.changedFlags, extraValue, composer2, flags2);
                return v_2.a;
            case 2:
                p1.a_2 state = (p1.a_2) this.items;
                He.a_2 lambda3 = (He.a_2) this.callback;
                t_2 modifier3 = (t_2) this.content;
                l source = (l) this.label;
                O_2 options = (O_2) this.extra;
                m_2 composer3 = (m_2) obj;
                ((Integer) changedObj).intValue();
                int flags3 = b_2.I(this.changedFlags | 1);
                S_2.c(state, lambda3, modifier3, this.enabled, source, options, composer3, flags3);
                return v_2.a;
            // This branch runs for kind 3 and for any other value. It returns MediaGridTileEntry's
            // result instead of v_2.a, and forwards both the raw changedFlags and the unboxed
            // second argument.
            default:
                TruthStatusState status = (TruthStatusState) this.content;
                n_2 contentFn = (n_2) this.extra;
                n_2 callbackFn = (n_2) this.callback;
                k_2 itemsFn = (k_2) this.items;
                k_2 labelFn = (k_2) this.label;
                m_2 composer4 = (m_2) obj;
                int changed = ((Integer) changedObj).intValue();
                return ProfileMediaTabGridKt.MediaGridTileEntry(status, contentFn, callbackFn, itemsFn, labelFn, this.enabled, this.changedFlags, composer4, changed);
        }
    }
}
