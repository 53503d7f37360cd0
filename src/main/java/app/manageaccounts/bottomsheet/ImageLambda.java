/*
 * Wraps a captured object, a boolean and a function-valued argument into one Function2 whose
 * invoke(composer, bits) forwards them to one of five composable calls chosen by caseIndex. Cases
 * 1 and 2 call their target for its effect and return Unit; the other branches return the callee's
 * result.
 */
package app.manageaccounts.bottomsheet;

import android.graphics.Bitmap;

import He.Function0;
import He.Function2;

import c0.N_2;

import R.k0_2;

import com.torletor.core.data.models.ChannelGuideItem;

import f0.K0_2;
import f0.p0_2;

import app.chat.model.TruthAccount;

import app.tv2.ChannelGuideExpandableRowKt;

import profile.edit.AvatarCropperUiKt;

import te.Function;
import te.Unit;

import v0.Composer;

public final class ImageLambda implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final boolean flag;
    public final int changed;
    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    /**
     * arg1 is declared as te.Function, but each branch casts it to a narrower type: Function0 in
     * cases 0 and 3, D0.e_2 in case 1 and He.k_2 in the default branch.
     */
    public ImageLambda(Object arg0, boolean flag, Function arg1, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.flag = flag;
        this.arg1 = arg1;
        this.changed = changed;
    }

    /**
     * Fixes caseIndex to 2, the only branch that expects a B1.j_2 in arg0 and a K0_2 in arg1.
     */
    public ImageLambda(boolean flag, B1.j_2 arg0, K0_2 arg1, int changed) {
        this.caseIndex = 2;
        this.flag = flag;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        switch (caseIndex) {
            case 0: {
                return ManageAccountsBottomSheetContentKt.accountItem((TruthAccount)arg0, flag,
                        (Function0)arg1, changed, (Composer)composer, (Integer)bits);
            }
            case 1: {
                // changed | 1 sets the lowest bit, so 8 becomes 9, before v0.b_2.I; bits is unused
                // in this branch.
                k0_2.f(
                        (N_2)arg0, flag,
                        (D0.e_2) arg1,
                        (Composer)composer, v0.b_2.I(changed | 1)
                );

                break;
            }
            case 2: {
                p0_2.h(
                        flag, (B1.j_2)arg0,
                        (K0_2)arg1,
                        (Composer)composer, v0.b_2.I(changed | 1)
                );

                break;
            }
            case 3: {
                return ChannelGuideExpandableRowKt.programDetailBarEntry(
                        (ChannelGuideItem)arg0, flag, (Function0)arg1,
                        changed, (Composer)composer, (Integer)bits);
            }
            // Handles caseIndex 4 and any other unlisted value, casting arg0 to Bitmap.
            default: {
                return AvatarCropperUiKt.cropperUiWithFlags((Bitmap)arg0, flag,
                        (He.k_2)arg1, changed, (Composer)composer, (Integer)bits);
            }
        }

        return Unit.INSTANCE;
    }
}
