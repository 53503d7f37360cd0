/*
 * A one-argument lambda bound to a ComposeThemeState and a callback block, routing its argument to
 * a tap handler (kind 0), a long-press handler (kind 1) or a rich text value-change handler (other
 * kinds).
 */
package app.ui.basic;

import functions.Function1;
import geometry.Offset;
import runtime.ComposeThemeState;
import text.FeedState;

public final class OneArgDispatch implements Function1 {
    public final int kind;
    public final ComposeThemeState viewModel;
    public final Function1 block;

    public OneArgDispatch(final ComposeThemeState viewModel, final Function1 block, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.block = block;
    }

    @Override
    public final Object invoke(final Object o) {
        // Kinds 0 and 1 expect an Offset and the default case a FeedState; an argument of the
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                return RichTextPointerHandler.handleTap(this.viewModel, this.block, (Offset)o);
            }
            case 1: {
                return RichTextPointerHandler.handleLongPress(this.viewModel, this.block, (Offset)o);
            }
            default: {
                return RichTextKt.RichTextOnValueChange(this.viewModel, this.block, (FeedState)o);
            }
        }
    }
}
