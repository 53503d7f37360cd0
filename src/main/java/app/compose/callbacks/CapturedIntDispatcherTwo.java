/*
 * Puts two composable bar entries behind one two-argument lambda. It captures the compose state,
 * the callbacks, two actions, a count, a modifier and two ints. It forwards them in that order,
 * ahead of the composer and the unboxed Integer passed at invocation.
 */
package app.compose.callbacks;

import He.Function0;
import He.Function2;

import I0.Modifier;

import app.galtanex.ComposeState;

import v0.Composer;

/**
 * Composable lambda re-invoking the composer bottom bar (kind 0) or its edit bar
 * delegate with the captured arguments.
 */
public final class CapturedIntDispatcherTwo implements Function2 {
    public final int kind;
    public final ComposeState source;
    public final ComposerCallbacks callback;
    public final Function0 first;
    public final Function0 second;
    public final int count;
    public final Modifier state;
    public final int start;
    public final int end;

    public CapturedIntDispatcherTwo(ComposeState source, ComposerCallbacks callback, Function0 first, Function0 second, int count, Modifier state, int start, int end, int kind) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.count = count;
        this.state = state;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind 0 renders the bottom app bar entry. Every other kind renders the edit bar delegate
        // entry with identical arguments, so both entries must keep the same parameter order.
        switch (kind) {
            case 0: return GaltaNexBottomAppBar.renderGaltaNexBottomAppBarEntry(source, callback, first, second, count, state, start, end, (Composer) p0, ((Integer) p1).intValue());
            default: return GaltaNexBottomAppBar.renderComposeTruthEditBarDelegateEntry(source, callback, first, second, count, state, start, end, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
