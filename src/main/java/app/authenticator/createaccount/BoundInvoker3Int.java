/*
 * Binds a ColorScheme and routes a three-argument invoke to the padded content of either the app
 * integrity screen or the completed screen, passing the p0_2 argument, the m_2 and the unboxed
 * Integer through unchanged.
 */
package app.authenticator.createaccount;

import app.flow.ColorScheme;
import He.o_2;
import I.p0_2;
import v0.m_2;

public final class BoundInvoker3Int implements o_2 {
    public final int id;
    public final ColorScheme colorScheme;

    public BoundInvoker3Int(ColorScheme colorScheme, int i) {
        this.id = i;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                return AppIntegrityScreenKt.appIntegrityPaddedContent(this.colorScheme, (p0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                // Taken for any id other than 0.
                return CreateAccountCompletedScreen.completedPaddedContent(this.colorScheme, (p0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
