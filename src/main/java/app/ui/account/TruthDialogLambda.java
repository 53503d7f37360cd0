/*
 * Provides dialog and card content for one user as a two-argument function taking a composer and
 * an integer. Mode 0 calls showGemsEnabled in AvatarKt. Modes 1 and 2 each render one localized
 * text line that embeds the user's account handle, and other values delegate to the account card
 * body. The handle-based modes follow the composer's execute-or-skip pattern and wrap their work
 * in trace events only while tracing is on.
 */
package app.ui.account;

import app.account.AccountCardKt;

import com.torletor.core.data.models.TorleTorUser;

import app.ui.prediction.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

public final class TruthDialogLambda implements Function2 {
    public final int mode;
    public final TorleTorUser user;

    /**
     * Sets mode from i, so this constructor is the one that reaches modes 1, 2 and the card body.
     */
    public TruthDialogLambda(TorleTorUser torleTorUser, int i, byte b) {
        this.mode = i;
        this.user = torleTorUser;
    }

    /**
     * Always yields mode 0, whatever i is.
     */
    public TruthDialogLambda(TorleTorUser torleTorUser, int i) {
        this.mode = 0;
        this.user = torleTorUser;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The integer's value is ignored, and updateChangedFlags(1) is passed as the
                // changed mask.
                AvatarKt.showGemsEnabled(this.user, composer, ComposeHelpers.updateChangedFlags(1));
            }
            case 1 -> {
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // The integer's low bits drive the call: 3 gives shouldExecute(1, true) and 2
                // gives shouldExecute(0, false). When it returns false, the group is skipped
                // instead.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.dialog.TruthDialog.ChatMessageReported.<anonymous> (TruthDialog.kt:132)");
                    }
                    TorleTorUser torleTorUser = this.user;
                    String str = null;
                    // A null user and a null handle both fall back to an empty string before
                    // formatting.
                    if (torleTorUser != null) {
                        str = torleTorUser.acct;
                    }
                    if (str == null) {
                        str = "";
                    }
                    // Only the formatted string is a real argument. The other text parameters are
                    // null, zero or false, together with the fixed mask 131070.
                    Text.render(StringResources.stringResource(R.string.ts_report_submitted_dialog_body, new Object[]{android.support.v4.media.session.StringHelpers.formatArgument(str)}, composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
            }
            case 2 -> {
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.dialog.TruthDialog.BlockAccount.<anonymous> (TruthDialog.kt:121)");
                    }
                    // Unlike mode 1, this reads user.acct directly, so mode 2 needs a non-null
                    // user.
                    Text.render(StringResources.stringResource(R.string.ts_action_block_title, new Object[]{android.support.v4.media.session.StringHelpers.formatArgument(this.user.acct)}, composer3), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
            }
           default -> {
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // The card body gets the raw integer argument, and its result is returned as is.
                return AccountCardKt.accountCardBody(this.user, composer4, intValue3);
            }
        }
        // Modes 0, 1 and 2 end here and return Unit.
        return Unit.INSTANCE;
    }
}
