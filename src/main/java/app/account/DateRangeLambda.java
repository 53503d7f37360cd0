/*
 * Holds two e0_2 values and two ints. When invoked with a d0_2, it forwards all of them to
 * DoubleAvatarLayout.placeAvatars and returns that call's result.
 */
package app.account;

import d1.d0_2;
import d1.e0_2;

import kotlin.jvm.functions.Function1;

public final class DateRangeLambda
implements Function1 {
    public final e0_2 primary;
    public final int count;
    public final int cursor;
    public final e0_2 title;

    public DateRangeLambda(int n, int n2, e0_2 measuredSize, e0_2 measuredSize2) {
        this.primary = measuredSize;
        this.title = measuredSize2;
        this.cursor = n;
        this.count = n2;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.count;
        // Cursor comes from the constructor's first int and goes before count, which comes from
        // the second int.
        return DoubleAvatarLayout.placeAvatars(this.primary, this.title, this.cursor, n, (d0_2)object);
    }
}
