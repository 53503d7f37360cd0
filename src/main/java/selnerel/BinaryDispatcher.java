/*
 * Routes a two-argument call to one of sixteen static content functions across the recovery and
 * reset-password screens, chosen by the kind fixed at construction. Every target takes an m_2 and
 * an Integer. The caller's arguments are cast, passed through unchanged, and the target's return
 * value is handed back. Kinds 0 to 14 each map to their own target. Every other value, including
 * negatives, falls to ResetPasswordSingletons.formContent.
 */
package selnerel;

import kotlin.jvm.functions.Function2;
import v0.m_2;

public final class BinaryDispatcher implements Function2 {
    /**
     * This is never reassigned, so one instance always calls the same function.
     */
    public final int kind;

    public BinaryDispatcher(int i) {
        this.kind = i;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        // The cases are looked up by number, not by name. Changing a number here silently
        // redirects every instance created with it.
        switch (this.kind) {
            case 0:
                return SelneRelByEmailCompletedSingletonsKt.canResendPreview((m_2) p1, (Integer) p2);
            case 1:
                return SelneRelByEmailCompletedSingletonsKt.loadingStatePreview((m_2) p1, (Integer) p2);
            case 2:
                return SelneRelByEmailCompletedSingletonsKt.countdownPreview((m_2) p1, (Integer) p2);
            case 3:
                return SelneRelByEmailSingletonsKt.screenPreview((m_2) p1, (Integer) p2);
            case 4:
                return RecoverPasswordByPhoneCompletedComposables.contentLambdaOne((m_2) p1, (Integer) p2);
            case 5:
                return RecoverPasswordByPhoneCompletedComposables.callbackContent((m_2) p1, (Integer) p2);
            case 6:
                return RecoverPasswordByPhoneComposables.flagLabelContent((m_2) p1, (Integer) p2);
            case 7:
                return RecoverPasswordByPhoneComposables.contentOne((m_2) p1, (Integer) p2);
            case 8:
                return RecoverPasswordByPhoneComposables.buttonRowContent((m_2) p1, (Integer) p2);
            case 9:
                return RecoverUsernameByPhoneComposables.usernameFormContentA((m_2) p1, (Integer) p2);
            case 10:
                return RecoverUsernameByPhoneComposables.usernameFormContentC((m_2) p1, (Integer) p2);
            case 11:
                return RecoverUsernameByPhoneComposables.usernameFormContentB((m_2) p1, (Integer) p2);
            case 12:
                return RecoverUsernameByPhoneSingletons.labelContent((m_2) p1, (Integer) p2);
            case 13:
                return ResetPasswordSingletons.messageContent((m_2) p1, (Integer) p2);
            case 14:
                return ResetPasswordSingletons.linkLabelContent((m_2) p1, (Integer) p2);
            // Kind 15 and any value outside 0 to 14 end up here rather than throwing.
            default:
                return ResetPasswordSingletons.formContent((m_2) p1, (Integer) p2);
        }
    }
}
