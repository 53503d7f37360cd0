/*
 * A stateless three-argument callback that forwards a y_2, an m_2 and an Integer to one of nine
 * top bar content functions chosen by kind, and returns the result. Every target shares that
 * parameter list, so the arguments pass through in order. Kinds 0 and 1 belong to the recovery
 * method and credential screens, and 2 to 7 to the email and phone flows. Anything else goes to
 * ResetPasswordSingletons.topBarContent.
 */
package selnerel;

import I.y_2;
import kotlin.jvm.functions.Function3;
import v0.m_2;

public final class TripleDispatcher implements Function3 {
    /**
     * Fixed at construction, so the same instance always calls one target.
     */
    public final int kind;

    public TripleDispatcher(int i) {
        this.kind = i;
    }

    @Override // Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return CredentialRecoveryMethodScreenSingletons.topAppBarContent((y_2) p1, (m_2) p2, (Integer) p3);
            case 1:
                return CredentialToRecoverScreenSingletons.topAppBarContent((y_2) p1, (m_2) p2, (Integer) p3);
            case 2:
                return SelneRelByEmailCompletedSingletonsKt.topBarPreview((y_2) p1, (m_2) p2, (Integer) p3);
            case 3:
                return SelneRelByEmailSingletonsKt.topBarPreview((y_2) p1, (m_2) p2, (Integer) p3);
            case 4:
                return RecoverPasswordByPhoneCompletedComposables.topBarContent((y_2) p1, (m_2) p2, (Integer) p3);
            case 5:
                return RecoverPasswordByPhoneComposables.topBarContent((y_2) p1, (m_2) p2, (Integer) p3);
            case 6:
                return RecoverUsernameByPhoneComposables.topBarContent((y_2) p1, (m_2) p2, (Integer) p3);
            case 7:
                return RecoverUsernameByPhoneSingletons.topBarContent((y_2) p1, (m_2) p2, (Integer) p3);
            default:
                return ResetPasswordSingletons.topBarContent((y_2) p1, (m_2) p2, (Integer) p3);
        }
    }
}
