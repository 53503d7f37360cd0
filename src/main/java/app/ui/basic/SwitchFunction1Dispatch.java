/*
 * Stores nothing but kind, so a single instance serves every call for that kind; invoke casts its
 * one argument to the type the selected helper takes and returns that helper's result. Kinds 0 to
 * 8 each pick a case, and 9 or any other value falls through to onEnabledChanged.
 */
package app.ui.basic;

import He.k_2;
import He.o_2;
import q1.N_2;
import x.l;

public final class SwitchFunction1Dispatch implements k_2 {
    // Selects the call made by invoke
    public final int kind;

    public SwitchFunction1Dispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                return LinkableTextKt.ignoreUrl((String)value);
            }
            case 1: {
                return LinkableTextKt.ignoreText((String)value);
            }
            case 2: {
                // Cases 2 and 5 both take an l but call different helpers, so only kind tells them
                // apart.
                return MenuItem2.contentTransform((l)value);
            }
            case 3: {
                return RichTextKt.RichTextEmptyCallback((N_2)value);
            }
            case 4: {
                return TruthDropdownMenuKt.booleanIdentity((Boolean)value);
            }
            case 5: {
                return TruthItemPickerKt.contentTransform((l)value);
            }
            case 6: {
                return TruthPillComponents.negateInt((Integer)value);
            }
            case 7: {
                return TruthPillComponents.negateNumber((Integer)value);
            }
            case 8: {
                return TruthSearchTopAppBarKt.isNull((o_2)value);
            }
        }
        // The argument must be a Boolean here; any other runtime type makes the cast throw
        // ClassCastException.
        return ZoomableState.Companion.onEnabledChanged((Boolean)value);
    }
}
