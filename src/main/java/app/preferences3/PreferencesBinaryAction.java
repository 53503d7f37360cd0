/*
 * Holds seven captured values and a kind code as a Kotlin function of a Composer and an Integer.
 * Kind 0 calls n0_2.f again with the captures and returns Unit. Any other kind passes the captures
 * and the call's own Integer to StandardGenericErrorKt.standardGenericError and returns its
 * result.
 */
package app.preferences3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import I.i_2;

import I0.d_2;

import I0.t_2;

import androidx.datastore.preferences.protobuf.n0_2;

import app.lazy.StandardGenericErrorKt;

import kotlin.Unit;

import v0.b_2;

import androidx.compose.runtime.Composer;

public final class PreferencesBinaryAction implements Function2 {

    public final int kind;

    public final t_2 dataStore;
    public final i_2 state;
    public final d_2 key;
    public final String name;
    public final Function0 factory;
    public final int flags;
    public final int count;

    /**
     * The parameter order matches the fields, except kind, which comes last here.
     */
    public PreferencesBinaryAction(t_2 dataStore, i_2 state, d_2 key, String name, Function0 factory, int flags, int count, int kind) {
        this.kind = kind;
        this.dataStore = dataStore;
        this.state = state;
        this.key = key;
        this.name = name;
        this.factory = factory;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public Object invoke(Object x1, Object x2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) x1;
                ((Integer) x2).getClass();

                // The call's Integer is only null-checked through getClass and is never used. The
                // flags passed on are the captured flags with bit 0 set, so 4 becomes 5 before
                // b_2.I.
                int changedFlags = b_2.I(flags | 1);

                n0_2.f(dataStore, state, key, name, factory, composer, changedFlags, count);

                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) x1;
                int intValue = ((Integer) x2).intValue();
                // Unlike kind 0, this branch forwards flags unchanged and uses the Integer from
                // the call site.
                return StandardGenericErrorKt.standardGenericError(dataStore, state, key, name, factory, flags, count, composer2, intValue);
        }
    }
}
