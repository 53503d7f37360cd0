/*
 * A four-argument callback with no captured state. It forwards an x.j_2, an a4.j_2, an m_2 and an
 * Integer to one of nine destination or body content functions picked by kind. Every target has
 * the same parameter list, so the arguments pass through in order after casting. Any kind outside
 * 0 to 7 reaches ResetPasswordSingletons.bodyContent.
 */
package selnerel;

import kotlin.jvm.functions.Function4;
import v0.m_2;

public final class QuadDispatcher implements Function4 {
    public final int kind;

    public QuadDispatcher(int i) {
        this.kind = i;
    }

    @Override // Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0:
                // x.j_2 and a4.j_2 are written fully qualified because both simple names are j_2.
                return CredentialRecoveryMethodScreenSingletons.entryComposable((x.j_2) p1, (a4.j_2) p2, (m_2) p3, (Integer) p4);
            case 1:
                return CredentialToRecoverScreenSingletons.entryComposable((x.j_2) p1, (a4.j_2) p2, (m_2) p3, (Integer) p4);
            case 2:
                return SelneRelByEmailCompletedSingletonsKt.destinationPreview((x.j_2) p1, (a4.j_2) p2, (m_2) p3, (Integer) p4);
            case 3:
                return SelneRelByEmailSingletonsKt.destinationPreview((x.j_2) p1, (a4.j_2) p2, (m_2) p3, (Integer) p4);
            case 4:
                return RecoverPasswordByPhoneCompletedComposables.screenDestinationContent((x.j_2) p1, (a4.j_2) p2, (m_2) p3, (Integer) p4);
            case 5:
                return RecoverPasswordByPhoneComposables.screenContent((x.j_2) p1, (a4.j_2) p2, (m_2) p3, (Integer) p4);
            case 6:
                return RecoverUsernameByPhoneComposables.screenContent((x.j_2) p1, (a4.j_2) p2, (m_2) p3, (Integer) p4);
            case 7:
                return RecoverUsernameByPhoneSingletons.bodyContent((x.j_2) p1, (a4.j_2) p2, (m_2) p3, (Integer) p4);
            default:
                return ResetPasswordSingletons.bodyContent((x.j_2) p1, (a4.j_2) p2, (m_2) p3, (Integer) p4);
        }
    }
}
