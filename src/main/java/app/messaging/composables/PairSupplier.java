/*
 * No-argument function that returns MessageComposerKt.isSendEnabled$lambda$24 applied to two
 * captured flags and two captured values. The lambda computes the result on every call rather than
 * it being stored here.
 */
package app.messaging.composables;

import kotlin.jvm.functions.Function0;

import v0.Z0_2;
import v0.Z_2;

public final class PairSupplier implements Function0 {
    public final boolean isFullySpeaking;
    public final boolean isSpeaking;
    public final Z0_2 first;
    public final Z0_2 second;

    public PairSupplier(Z_2 first, Z_2 second, boolean isFullySpeaking, boolean isSpeaking) {
        this.isFullySpeaking = isFullySpeaking;
        this.isSpeaking = isSpeaking;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Z0_2 first = this.first;
        Z0_2 second = this.second;
        // The flags go first, isFullySpeaking then isSpeaking, followed by first and second.
        return MessageComposerKt.isSendEnabled$lambda$24(isFullySpeaking, isSpeaking, first, second);
    }
}
