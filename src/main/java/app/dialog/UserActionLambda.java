/*
 * Forwards a two-argument callback to TruthDialog.chatMessageReported when switchId is 0 and to
 * blockAccount for any other value. Each call gets both stored callbacks, the user, the m_2
 * argument and b_2.I(1), and then v_2.a is returned.
 */
package app.dialog;

import com.torletor.core.data.models.TorleTorUser;

import He.a_2;
import He.n_2;
import te.v_2;
import v0.b_2;
import v0.m_2;

public final class UserActionLambda implements n_2 {
    /**
     * Only 0 is tested for, so every other value selects blockAccount.
     */
    public final int switchId;
    public final TruthDialog handler;
    public final a_2 headerContent;
    public final a_2 bodyContent;
    public final TorleTorUser user;

    public UserActionLambda(TruthDialog truthDialog, a_2 function0, a_2 function02, TorleTorUser torleTorUser, int i, int i2) {
        this.switchId = i2;
        this.handler = truthDialog;
        this.headerContent = function0;
        this.bodyContent = function02;
        this.user = torleTorUser;
    }

    @Override // He.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                this.handler.chatMessageReported(this.headerContent, this.bodyContent, this.user, composer, b_2.I(1));
                break;
            default:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).getClass();
                this.handler.blockAccount(this.headerContent, this.bodyContent, this.user, composer2, b_2.I(1));
                break;
        }
        return v_2.a;
    }
}
