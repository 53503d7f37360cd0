/*
 * Defers a read of one shared state object: invoke passes the stored state to one of nine static
 * functions chosen by variant and returns that result. Variants 0 to 3 go to PreferenceReader, 4
 * to 7 go to DetailReplyTruthKt, and any other value, such as 8, falls through to
 * TruthDetailKt.detailState.
 */
package app.timeline.details;

import kotlin.jvm.functions.Function0;

public final class ThunkSupplier implements Function0 {
    public final int variant;
    public final v0.Z_2 state;

    /**
     * variant is not range-checked, so negative or large values all reach the default branch.
     */
    public ThunkSupplier(v0.Z_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        int variant = this.variant;
        v0.Z_2 state = this.state;
        switch (variant) {
            case 0:
                return PreferenceReader.currentState(state);
            case 1:
                return PreferenceReader.stateValue(state);
            case 2:
                return PreferenceReader.stateSnapshot(state);
            case 3:
                return PreferenceReader.stateResult(state);
            case 4:
                return DetailReplyTruthKt.replyState(state);
            case 5:
                return DetailReplyTruthKt.replyValue(state);
            case 6:
                return DetailReplyTruthKt.replySnapshot(state);
            case 7:
                return DetailReplyTruthKt.replyResult(state);
            default:
                return TruthDetailKt.detailState(state);
        }
    }
}
