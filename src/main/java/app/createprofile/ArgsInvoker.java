/*
 * Four-argument callback whose arity value picks the target: 0 calls
 * ComposableSingletons.screenContent, and any other value calls avatarTransitionAction with the
 * argument cast to Uri. The changed argument must be a non-null Integer for the unboxing to
 * succeed.
 */
package app.createprofile;

import He.p_2;

import android.net.Uri;

import v0.m_2;

import x.j_2;

public final class ArgsInvoker implements p_2 {
    public final int arity;

    public ArgsInvoker(int arity) {
        this.arity = arity;
    }

    @Override // He.p_2
    public final Object invoke(Object scope, Object argument, Object composer, Object changed) {
        switch (this.arity) {
            case 0:
                return ComposableSingletons.screenContent((j_2) scope, (a4.j_2) argument, (m_2) composer, ((Integer) changed).intValue());
            default:
                return ComposableSingletons.avatarTransitionAction((j_2) scope, (Uri) argument, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
