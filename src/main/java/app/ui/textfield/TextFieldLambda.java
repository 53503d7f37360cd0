/*
 * Restart function for one of two composables, chosen by which constructor built it: the first
 * sets kind 0 for TruthTextFields.TextFieldSubmitTrailingIconButton, the second kind 1 for p0_2.f.
 * Both replay the stored content, style and enabled flag with the composer passed in.
 */
package app.ui.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import f0.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    // Selects which composable is restarted: 0 = submit trailing icon button, 1 = the other variant.
    public final int kind;
    public final Function0 content;
    public final Modifier style;
    public final boolean enabled;
    public final int flags;

    public TextFieldLambda(Function0 content, Modifier style, boolean enabled, int changed, int flags) {
        this.kind = 0;
        this.content = content;
        this.style = style;
        this.enabled = enabled;
        this.flags = flags;
    }

    public TextFieldLambda(Modifier style, Function0 content, boolean enabled, int flags) {
        this.kind = 1;
        this.style = style;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is ignored in both branches; the changed word is rebuilt from constants or stored
        // flags.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Kind 0 always passes I(1) and hands flags over raw as a separate last
                    // argument, while kind 1 forces bit 0 on flags before I, e.g. 6 becomes 7.
                    int changed = v0.b_2.I(1);
                    TruthTextFields.TextFieldSubmitTrailingIconButton(this.content, style, enabled, composer, changed, flags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = v0.b_2.I(flags | 1);
                    p0_2.f(style, this.content, enabled, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
