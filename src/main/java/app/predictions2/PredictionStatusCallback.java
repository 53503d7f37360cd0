/*
 * A no-argument callback that hands the stored PredictionStatus, its id or its label to a
 * single-argument callback, depending on kind.
 */
package app.predictions2;

import com.torletor.core.data.models.predictions.PredictionStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredictionStatusCallback implements Function0 {
    public final Function1 $callback;
    public final PredictionStatus $status;
    public final int kind;

    public PredictionStatusCallback(Function1 callback, PredictionStatus status, int kind) {
        this.kind = kind;
        this.$callback = callback;
        this.$status = status;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes the whole status and kind 2 passes label. Kind 1 and every value other
        // than 0, 1 or 2 pass id, so kind 5 behaves like kind 1.
        switch (kind) {
            case 0: {
                this.$callback.invoke(this.$status);
                break;
            }
            case 1: {
                String s = this.$status.id;
                this.$callback.invoke(s);
                break;
            }
            case 2: {
                String s = this.$status.label;
                this.$callback.invoke(s);
                break;
            }
            default: {
                String s = this.$status.id;
                this.$callback.invoke(s);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
