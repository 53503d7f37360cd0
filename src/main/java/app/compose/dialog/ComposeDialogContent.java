/*
 * Dispatches a single string to one of several composable text renderers, chosen by kind, when
 * called with a composer and Compose change flags. Cases 0, 1, 8 and 9 hand the string and the
 * incoming flags to other composable functions and return what they return. Cases 2 to 7 draw the
 * text inline: each checks whether the composer must run the body, wraps the drawing in trace
 * events, and otherwise skips the group. Cases 10, 11 and any other kind ignore the incoming flags
 * and pass recomputed ones instead.
 */
package app.compose.dialog;

import functions.Function2;

import countrycode.CountryCodeSelectionScreenKt;

import app.messaging.composables.ChatReactionBottomSheetContentKt;

import app.ui.prediction.Text;
import app.ui.prediction.Typography;
import app.ui.prediction.TypographyLocal;

import text.TextStyle;

import core.Unit;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;
import runtime.ComposeHelpers;

import app.theme2.AppTheme;

import resources.StringResources;

import app.timeline.actions.ComposePollViewKt;

import embeddedannouncement.EmbeddedAnnouncementCardKt;

// Lambda (composer, cờ) dựng nội dung văn bản từ một chuỗi; kind chọn nhánh được dựng.
public final class ComposeDialogContent implements Function2 {
    /**
     * Selects the branch in invoke; values 0 to 11 have their own case, and any other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * The string shown or passed on by every branch; case 5 formats it into a string resource
     * instead of showing it as is.
     */
    public final String message;

    public ComposeDialogContent(String str, int i) {
        this.kind = i;
        this.message = str;
    }

    /**
     * Only the second int becomes kind; the first int is not stored, so two instances built with
     * different first values behave the same.
     */
    public ComposeDialogContent(String str, int i, int i2) {
        this.kind = i2;
        this.message = str;
    }

    /**
     * Argument 1 must be a Composer and argument 2 a boxed Integer, or the casts fail with
     * ClassCastException before any branch runs.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        String message = this.message;
        int flags = ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                return SearchInputKt.searchPlaceholder((String) message, composer, flags);
            case 1:
                return CountryCodeSelectionScreenKt.SearchValueLabel((String) message, composer, flags);
            case 2:
                // True unless the low two flag bits equal 2; for example flags 6 gives 6 & 3 = 2,
                // so false, while flags 3 gives 3, so true. Together with bit 0 this tells the
                // composer whether the body must run.
                boolean equal = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, equal)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        // Trace starts and ends here are paired and nested: this outer start is
                        // closed by the last end in this branch, after the inner theme read closes
                        // its own.
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.dialog.TruthDialog.ConfirmBanGroupMember.<anonymous>.<anonymous> (TruthDialog.kt:231)");
                    }
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)");
                    }
                    // Reads the current Typography from the composition local, so the style
                    // follows the surrounding theme.
                    Typography data = (Typography) composerImpl.consume(TypographyLocal.local);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                    TextStyle mediumTextStyle = AppTheme.mediumTextStyle(data);
                    // Only this branch passes a text style, derived from the theme typography, and
                    // uses a different final argument from the plain-text branches below.
                    Text.render(message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, mediumTextStyle, composerImpl, 0, 0, 65534);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                } else {
                    // Skipping moves the composer past this group's stored content so the slot
                    // table stays in step with the previous composition.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                // Same skip test as case 2; cases 3, 4, 6 and 7 differ only in their trace label
                // and otherwise render the plain string with no style.
                boolean unequal = (flags & 3) != 2;
                ComposerImpl composerImpl1 = (ComposerImpl) composer;
                if (composerImpl1.shouldExecute(flags & 1, unequal)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.dialog.TruthDialog.Generic.<anonymous> (TruthDialog.kt:78)");
                    }
                    Text.render(message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl1, 0, 0, 131070);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                } else {
                    composerImpl1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                boolean condition = (flags & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.shouldExecute(flags & 1, condition)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.dialog.TruthDialog.Generic.<anonymous> (TruthDialog.kt:79)");
                    }
                    Text.render(message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 131070);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                boolean condition1 = (flags & 3) != 2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                if (composerImpl3.shouldExecute(flags & 1, condition1)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.dialog.TruthDialog.AutoDeleteMessages.<anonymous> (TruthDialog.kt:144)");
                    }
                    // The message is passed as the only format argument of a string resource,
                    // resolved through the composer so it follows the current configuration.
                    Text.render(StringResources.getString(2131886243, new Object[]{message}, composerImpl3), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 131070);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                boolean condition2 = (flags & 3) != 2;
                ComposerImpl composerImpl4 = (ComposerImpl) composer;
                if (composerImpl4.shouldExecute(flags & 1, condition2)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.dialog.TruthDialog.SponsoredTruth.<anonymous> (TruthDialog.kt:197)");
                    }
                    Text.render(message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl4, 0, 0, 131070);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                boolean condition3 = (flags & 3) != 2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer;
                if (composerImpl5.shouldExecute(flags & 1, condition3)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.dialog.TruthDialog.WhyAmISeeingThisAd.<anonymous> (TruthDialog.kt:177)");
                    }
                    Text.render(message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 131070);
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                return ChatReactionBottomSheetContentKt.showTitleText((String) message, composer, flags);
            case 9:
                return ComposePollViewKt.optionLabel((String) message, composer, flags);
            case 10:
                ((Integer) arg2).getClass();
                // The caller's flags are replaced by a value computed from 1, so the callee sees
                // the same flags on every call.
                flags = ComposeHelpers.updateChangedFlags(1);
                EmbeddedAnnouncementCardKt.DisclaimerRow((String) message, composer, flags);
                return Unit.INSTANCE;
            case 11:
                ((Integer) arg2).getClass();
                flags = ComposeHelpers.updateChangedFlags(1);
                EmbeddedAnnouncementCardKt.DatePill((String) message, composer, flags);
                return Unit.INSTANCE;
            // Reached by kind 12 and by any other value outside 0 to 11.
            default:
                ((Integer) arg2).getClass();
                flags = ComposeHelpers.updateChangedFlags(1);
                EmbeddedAnnouncementCardKt.AdvertiserThumbnail((String) message, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
