/*
 * Renders one dialog button, or hands off to another screen's composeContent, as a two-argument
 * callback whose variant is fixed when it is built. invoke reads the second argument as an Integer
 * of bits and switches on switchId. Cases 0 to 21 cast the first argument to q_2 and gate the work
 * on composer.R(changed & 1, (changed & 3) != 2). When that passes they call a TruthDialogKt
 * builder between r_2.i and r_2.h, which run only when r_2.f() is true; otherwise they call
 * composer.U(). Cases 22 onward cast the first argument to m_2 instead.
 */
package app.dialog;

import app.groups.search.GroupProfileSearchTruthsKt;
import com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt;
import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt;
import buttons.InvisibleAccentBlueStyle;
import buttons.InvisibleDestructiveStyle;
import He.a_2;
import He.n_2;
import te.v_2;
import v0.b_2;
import v0.m_2;
import v0.q_2;
import v0.r_2;

/**
 * Composable button content for the TruthDialog variants; switchId selects the variant.
 * Integer literals passed to DialogButton are string resource ids.
 */
public final class DialogContentLambda implements n_2 {
    /**
     * Selects the branch in invoke. Values 0 to 24 have their own cases, and any other value,
     * negative ones included, falls through to the GroupProfileSearchTruthsKt delegate.
     */
    public final int switchId;
    /**
     * Handed unchanged as the first argument to whichever builder or delegate the chosen branch
     * calls.
     */
    public final a_2 content;

    // Always builds the dismiss-button variant.
    public DialogContentLambda(int i, a_2 function0) {
        // With switchId fixed at 22, invoke always takes the m_2 branch, which passes b_2.I(1) in
        // place of the incoming bits.
        this.switchId = 22;
        this.content = function0;
    }

    public DialogContentLambda(a_2 function0, int i, byte b) {
        // The caller's value becomes switchId with no range check, so an unexpected value quietly
        // reaches the default branch.
        this.switchId = i;
        this.content = function0;
    }

    @Override // He.n_2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException on a null second argument, and the cast throws
        // ClassCastException on a non-Integer, before any branch runs. Cases 0 to 21 test only the
        // low two bits, while cases 23 onward pass the whole value on.
        int changed = (Integer) obj2;
        switch (this.switchId) {
            case 0:
                q_2 composer = (q_2) obj;
                // Worked values: changed = 2 gives R(0, false), changed = 3 gives R(1, true), and
                // changed = 0 gives R(0, true). The builder runs only when R returns true, and U()
                // is called otherwise. The same test guards every case up to 21.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The label string is passed only to r_2.i and is not read anywhere else in
                    // this class, so editing it leaves the chosen builder and its arguments
                    // unchanged.
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DeleteAccountActiveSubscriptionDialog.<anonymous> (TruthDialog.kt:420)");
                    }
                    // Only this branch gives InvisibleAccentBlueStyle. Its CancelButton gets the
                    // int arguments 48 and 0, while cases 7, 9, 11, 14, 18 and 20 pass a null
                    // style with 0 and 2.
                    TruthDialogKt.CancelButton(this.content, InvisibleAccentBlueStyle.INSTANCE, composer, 48, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer.U();
                }
                return v_2.a;
            case 1:
                q_2 composer2 = (q_2) obj;
                if (composer2.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.ChatMessageReported.<anonymous> (TruthDialog.kt:134)");
                    }
                    // Cases 1 and 2 share the ChatMessageReported label and differ only in the
                    // resource id. Every DialogButton call with a null style here, in cases 1, 2,
                    // 4, 5, 10 and 15, passes the int arguments 0 and 4.
                    TruthDialogKt.DialogButton(2131886402, this.content, null, composer2, 0, 4);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer2.U();
                }
                return v_2.a;
            case 2:
                q_2 composer3 = (q_2) obj;
                if (composer3.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.ChatMessageReported.<anonymous> (TruthDialog.kt:135)");
                    }
                    TruthDialogKt.DialogButton(2131886401, this.content, null, composer3, 0, 4);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer3.U();
                }
                return v_2.a;
            case 3:
                q_2 composer4 = (q_2) obj;
                if (composer4.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.AutoDeleteMessages.<anonymous> (TruthDialog.kt:145)");
                    }
                    // DismissButton takes no style and gets 0 as its int argument here and in
                    // cases 12, 16 and 21. Only case 22 passes b_2.I(1).
                    TruthDialogKt.DismissButton(this.content, composer4, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer4.U();
                }
                return v_2.a;
            case 4:
                q_2 composer5 = (q_2) obj;
                if (composer5.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.AutoDeleteMessages.<anonymous> (TruthDialog.kt:146)");
                    }
                    // Shares the AutoDeleteMessages label with case 3, which uses a DismissButton
                    // where the other labelled pairs use a CancelButton.
                    TruthDialogKt.DialogButton(2131886387, this.content, null, composer5, 0, 4);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer5.U();
                }
                return v_2.a;
            case 5:
                q_2 composer6 = (q_2) obj;
                if (composer6.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.UploadMediaWaitingForInternet.<anonymous> (TruthDialog.kt:318)");
                    }
                    // Case 13 uses this same resource id literal with the destructive style. The
                    // two literals are separate, so each must be edited on its own.
                    TruthDialogKt.DialogButton(2131886535, this.content, null, composer6, 0, 4);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer6.U();
                }
                return v_2.a;
            case 6:
                q_2 composer7 = (q_2) obj;
                if (composer7.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DeleteGroupDialog.<anonymous> (TruthDialog.kt:253)");
                    }
                    // When a style object is given, DialogButton gets the int arguments 384 and 0
                    // instead of 0 and 4. Cases 8, 13, 17 and 19 follow the same pattern.
                    TruthDialogKt.DialogButton(2131887863, this.content, InvisibleDestructiveStyle.INSTANCE, composer7, 384, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer7.U();
                }
                return v_2.a;
            case 7:
                q_2 composer8 = (q_2) obj;
                if (composer8.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DeleteGroupDialog.<anonymous> (TruthDialog.kt:254)");
                    }
                    // The consecutive pairs 6/7, 8/9, 10/11, 13/14, 17/18 and 19/20 each give one
                    // label a DialogButton case followed by a CancelButton case. The variant named
                    // in their r_2.i strings matches within each pair.
                    TruthDialogKt.CancelButton(this.content, null, composer8, 0, 2);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer8.U();
                }
                return v_2.a;
            case 8:
                q_2 composer9 = (q_2) obj;
                if (composer9.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.LeaveChat.<anonymous> (TruthDialog.kt:90)");
                    }
                    TruthDialogKt.DialogButton(2131886835, this.content, InvisibleDestructiveStyle.INSTANCE, composer9, 384, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer9.U();
                }
                return v_2.a;
            case 9:
                q_2 composer10 = (q_2) obj;
                if (composer10.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.LeaveChat.<anonymous> (TruthDialog.kt:91)");
                    }
                    TruthDialogKt.CancelButton(this.content, null, composer10, 0, 2);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer10.U();
                }
                return v_2.a;
            case 10:
                q_2 composer11 = (q_2) obj;
                if (composer11.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.BlockAccount.<anonymous> (TruthDialog.kt:123)");
                    }
                    TruthDialogKt.DialogButton(2131886261, this.content, null, composer11, 0, 4);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer11.U();
                }
                return v_2.a;
            case 11:
                q_2 composer12 = (q_2) obj;
                if (composer12.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.BlockAccount.<anonymous> (TruthDialog.kt:124)");
                    }
                    TruthDialogKt.CancelButton(this.content, null, composer12, 0, 2);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer12.U();
                }
                return v_2.a;
            case 12:
                q_2 composer13 = (q_2) obj;
                if (composer13.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.SponsoredTruth.<anonymous> (TruthDialog.kt:198)");
                    }
                    // Cases 12, 16 and 21 each have a TruthDialog label that no other case in this
                    // class uses, and each renders only a DismissButton.
                    TruthDialogKt.DismissButton(this.content, composer13, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer13.U();
                }
                return v_2.a;
            case 13:
                q_2 composer14 = (q_2) obj;
                if (composer14.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DeleteAlert.<anonymous> (TruthDialog.kt:370)");
                    }
                    TruthDialogKt.DialogButton(2131886535, this.content, InvisibleDestructiveStyle.INSTANCE, composer14, 384, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer14.U();
                }
                return v_2.a;
            case 14:
                q_2 composer15 = (q_2) obj;
                if (composer15.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DeleteAlert.<anonymous> (TruthDialog.kt:371)");
                    }
                    TruthDialogKt.CancelButton(this.content, null, composer15, 0, 2);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer15.U();
                }
                return v_2.a;
            case 15:
                q_2 composer16 = (q_2) obj;
                if (composer16.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.WhyAmISeeingThisAd.<anonymous> (TruthDialog.kt:178)");
                    }
                    TruthDialogKt.DialogButton(2131886421, this.content, null, composer16, 0, 4);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer16.U();
                }
                return v_2.a;
            case 16:
                q_2 composer17 = (q_2) obj;
                if (composer17.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.AccountLimitReachedDialog.<anonymous> (TruthDialog.kt:286)");
                    }
                    TruthDialogKt.DismissButton(this.content, composer17, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer17.U();
                }
                return v_2.a;
            case 17:
                q_2 composer18 = (q_2) obj;
                if (composer18.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DeleteDraft.<anonymous> (TruthDialog.kt:101)");
                    }
                    // Cases 17 and 19 share this resource id, style and int arguments and differ
                    // only in the variant named in their labels.
                    TruthDialogKt.DialogButton(2131886500, this.content, InvisibleDestructiveStyle.INSTANCE, composer18, 384, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer18.U();
                }
                return v_2.a;
            case 18:
                q_2 composer19 = (q_2) obj;
                if (composer19.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DeleteDraft.<anonymous> (TruthDialog.kt:102)");
                    }
                    TruthDialogKt.CancelButton(this.content, null, composer19, 0, 2);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer19.U();
                }
                return v_2.a;
            case 19:
                q_2 composer20 = (q_2) obj;
                if (composer20.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DeleteScheduled.<anonymous> (TruthDialog.kt:112)");
                    }
                    TruthDialogKt.DialogButton(2131886500, this.content, InvisibleDestructiveStyle.INSTANCE, composer20, 384, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer20.U();
                }
                return v_2.a;
            case 20:
                q_2 composer21 = (q_2) obj;
                if (composer21.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.DeleteScheduled.<anonymous> (TruthDialog.kt:113)");
                    }
                    TruthDialogKt.CancelButton(this.content, null, composer21, 0, 2);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer21.U();
                }
                return v_2.a;
            case 21:
                q_2 composer22 = (q_2) obj;
                if (composer22.R(changed & 1, (changed & 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.TruthDialog.FeaturedAds.<anonymous> (TruthDialog.kt:188)");
                    }
                    TruthDialogKt.DismissButton(this.content, composer22, 0);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    composer22.U();
                }
                return v_2.a;
            case 22:
                // Unlike cases 0 to 21, this branch casts to m_2, has no R or r_2 guard and does
                // not use changed.
                m_2 composer23 = (m_2) obj;
                TruthDialogKt.DismissButton(this.content, composer23, b_2.I(1));
                return v_2.a;
            case 23:
                // Cases 23, 24 and the default return whatever their delegate returns, not v_2.a.
                // Each passes content, the m_2 cast and the unmodified bits.
                return ExploreGroupsTabKt.composeContent(this.content, (m_2) obj, changed);
            case 24:
                return GroupsRecentSearchesContentKt.composeContent(this.content, (m_2) obj, changed);
            default:
                // Reached by any switchId outside 0 to 24.
                return GroupProfileSearchTruthsKt.composeContent(this.content, (m_2) obj, changed);
        }
    }
}
