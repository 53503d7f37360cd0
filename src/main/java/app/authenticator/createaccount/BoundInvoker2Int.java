/*
 * Binds content, two strings, a t_2 modifier and two int flags, then on invoke forwards them, with
 * the call-time m_2 and unboxed Integer, to one of two text functions chosen by id.
 */
package app.authenticator.createaccount;

import He.n_2;
import I0.t_2;
import v0.m_2;

public final class BoundInvoker2Int implements n_2 {
    public final int id;
    public final Object content;
    public final String title;
    public final String subtitle;
    public final t_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return CreateAccountAppIntegrityScreenKt.titledText(this.content, this.title, this.subtitle, this.modifier, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) obj2).intValue());
            default:
                // Any id other than 0 lands here.
                return CreateAccountAppIntegrityScreenKt.captionedText(this.content, this.title, this.subtitle, this.modifier, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The argument order differs from the field order: the id comes last, after the two flags, so
     * a call such as (x, "a", "b", m, 5, 0, 1) selects captionedText.
     */
    public BoundInvoker2Int(Object obj, String str, String str2, t_2 modifier, int i, int i2, int i3) {
        this.id = i3;
        this.content = obj;
        this.title = str;
        this.subtitle = str2;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
