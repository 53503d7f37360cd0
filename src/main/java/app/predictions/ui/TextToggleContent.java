/*
 * Holds a text, selected and enabled booleans and a modifier. On invoke it calls
 * ByteFormatter.textToggle when kind is 0 and ByteFormatter.textToggleSelected otherwise, then
 * returns v_2.a after the switch.
 */
package app.predictions.ui;

import He.n_2;

import I0.t_2;

import errors.ByteFormatter;

import te.v_2;

import v0.b_2;
import v0.m_2;

public final class TextToggleContent implements n_2 {
    public final String text;
    public final boolean selected;
    public final boolean enabled;
    public final t_2 modifier;
    public final int changedFlags;
    public final int kind;

    public TextToggleContent(String text, boolean selected, boolean enabled, t_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object changedObj) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                ((Integer) changedObj).intValue();
                // Bit 0 of changedFlags is set first, so 10 becomes 11, and the unboxed second
                // argument is dropped.
                int flags = b_2.I(this.changedFlags | 1);
                ByteFormatter.textToggle(this.text, this.selected, this.enabled, this.modifier, composer, flags);
                break;
            // Any nonzero kind, including a negative one, takes this branch.
            default:
                m_2 composer2 = (m_2) obj;
                ((Integer) changedObj).intValue();
                int flags2 = b_2.I(this.changedFlags | 1);
                ByteFormatter.textToggleSelected(this.text, this.selected, this.enabled, this.modifier, composer2, flags2);
                break;
        }
        return v_2.a;
    }
}
