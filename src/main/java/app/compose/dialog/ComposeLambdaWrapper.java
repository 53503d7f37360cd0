/*
 * Wraps a content callback, a modifier, an enabled flag and two flag ints into a composable lambda
 * that forwards them, plus the composer and the call-time flags, to either a submit button or a
 * show-more toggle. The constructor used fixes kind, and invoke branches on it.
 */
package app.compose.dialog;

import functions.Function0;
import functions.Function2;

import ui.Modifier;

import app.predictions.eventdetails.EventDetailsScreenKt2;

import runtime.Composer;

// Lambda (composer, cờ) gọi lại nút gửi hoặc nút "xem thêm"; mỗi constructor cố định kind.
public final class ComposeLambdaWrapper implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final int changedFlags2;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 content;

    /**
     * The constructor taking the boolean first sets kind 1, which invoke routes to the show-more
     * toggle.
     */
    public ComposeLambdaWrapper(boolean z, Function0 function0, Modifier modifier, int $changed, int $default) {
        this.kind = 1;
        this.enabled = z;
        this.content = function0;
        this.modifier = modifier;
        this.changedFlags = $changed;
        this.changedFlags2 = $default;
    }

    /**
     * The constructor taking the callback first sets kind 0, which invoke routes to the submit
     * button.
     */
    public ComposeLambdaWrapper(Function0 function0, Modifier modifier, boolean z, int i, int $default) {
        this.kind = 0;
        this.content = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.changedFlags = i;
        this.changedFlags2 = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0, which here only means 1, takes the default branch.
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return TruthAIInputFieldKt.submitButton(this.content, this.modifier, this.enabled, this.changedFlags, this.changedFlags2, composer, intValue);
            default:
                return EventDetailsScreenKt2.showMoreToggleAction(this.content, this.modifier, this.enabled, this.changedFlags, this.changedFlags2, composer, intValue);
        }
    }
}
