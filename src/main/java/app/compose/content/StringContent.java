/*
 * Holds a string, a t_2 modifier and flags, and on invoke replays one of two calls picked by the
 * kind given to the constructor. Kind 0 calls TimeFormatter.format with the modifier first. Any
 * other kind calls DraftRowKt.draftUploadFailedRow with the text first.
 */
package app.compose.content;

import He.n_2;

import I0.t_2;

import app.compose.time.TimeFormatter;
import app.drafts.DraftRowKt;

import v0.b_2;
import v0.m_2;

import te.v_2;

public final class StringContent implements n_2 {
    public final String text;
    public final t_2 modifier;
    public final int changedFlags;
    public final int kind;

    public StringContent(String dateText, t_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.text = dateText;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object changedObj) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                ((Integer) changedObj).intValue();
                int flags = b_2.I(this.changedFlags | 1);
                TimeFormatter.format(this.modifier, this.text, composer, flags);
                return v_2.a;
            // Here changedFlags and the unboxed second argument go through unchanged, and the
            // callee's result is returned instead of v_2.a.
            default:
                return DraftRowKt.draftUploadFailedRow(this.text, this.modifier, this.changedFlags, (m_2) obj, ((Integer) changedObj).intValue());
        }
    }
}
