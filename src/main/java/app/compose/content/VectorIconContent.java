/*
 * Captures every argument of ModifierUtils.vectorIconContent and replays that call with the same
 * values each time invoke runs. The first invoke argument is cast to m_2 and placed before the two
 * flag words.
 */
package app.compose.content;

import He.a_2;
import He.n_2;

import I.p0_2;

import I0.t_2;

import androidx.compose.ui.graphics.vector.e_2;

import app.compose.widgets.ModifierUtils;

import te.v_2;

import v0.b_2;
import v0.m_2;

// Restart lambda that re-invokes the icon composable with the captured arguments.
public final class VectorIconContent implements n_2 {
    public final t_2 owner;
    public final String label;
    public final e_2 imageVector;
    public final p0_2 style;
    public final boolean enabled;
    public final long color;
    public final a_2 onClick;
    public final int changedFlags;
    /**
     * Handed to the callee unchanged, unlike changedFlags, which has bit 0 set first.
     */
    public final int defaultFlags;

    public VectorIconContent(t_2 modifier, String label, e_2 imageVector, p0_2 style, boolean enabled, long color, a_2 onClick, int changedFlags, int defaultFlags) {
        this.owner = modifier;
        this.label = label;
        this.imageVector = imageVector;
        this.style = style;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object changedObj) {
        m_2 composer = (m_2) obj;
        ((Integer) changedObj).intValue();
        // Bit 0 is forced on, so changedFlags 2 gives 3 before b_2.I. The unboxed second argument
        // is dropped, but a null or non-Integer value still throws.
        int flags = b_2.I(this.changedFlags | 1);
        ModifierUtils.vectorIconContent(this.owner, this.label, this.imageVector, this.style, this.enabled, this.color, this.onClick, composer, flags, this.defaultFlags);
        return v_2.a;
    }
}
