/*
 * Forwards a two-argument callback to one of two TruthDialog methods: sponsoredTruth when switchId
 * is 0 and whyAmISeeingThisAd for any other value. Each call gets the stored content and label,
 * the m_2 argument and b_2.I(7).
 */
package app.dialog;

import He.a_2;
import He.n_2;
import te.v_2;
import v0.b_2;
import v0.m_2;

public final class LabelActionLambda implements n_2 {
    public final int switchId;
    public final TruthDialog handler;
    public final a_2 content;
    public final String label;

    public LabelActionLambda(TruthDialog truthDialog, a_2 function0, String str, int i, int i2) {
        this.switchId = i2;
        this.handler = truthDialog;
        this.content = function0;
        this.label = str;
    }

    @Override // He.n_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchId;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                this.handler.sponsoredTruth(this.content, this.label, composer, b_2.I(7));
                break;
            default:
                this.handler.whyAmISeeingThisAd(this.content, this.label, composer, b_2.I(7));
                break;
        }
        return v_2.a;
    }
}
