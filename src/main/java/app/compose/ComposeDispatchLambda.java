/*
 * Binds one captured object and one int to a composable call chosen by switchingField, and exposes
 * it as a Function2 that takes a Composer and a changed-flags integer. Most branches cast captured
 * to the type that branch expects and forward captured, number and the two call arguments to a
 * named composable function. Cases 4 and 10 render inline instead: they draw only when the R check
 * passes and otherwise call U. Case 11 ignores the incoming flags. The captured type must match
 * switchingField, or invoke throws ClassCastException.
 */
package app.compose;

import androidx.compose.foundation.ImageKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.ui.res.PainterResources_androidKt;

import app.authenticator.createaccount.OtpReceiverKt;

import app.messaging.ScrollingVideoScreen;

import app.groups.components.GroupMemberRowKt;

import app.feed.items.PollState;

import app.feed.items.TruthStatusState;

import app.theme2.ThemeMode;

import app.timeline.bottomsheet.StatusOverflowBottomSheet;

import app.profile.components2.UserProfileSubHeaderKt;

import app.ui.singletons.PollViewKt;

import app.ui.singletons.TextOnlyBottomSheet;

import app.ui.singletons.TruthTextTitle;

import app.preferences5.TruthPreferenceRenderer;

import app.common.media.MediaPlaceholders;

import app.messaging.VerticalStatusOverlayKt;

import app.navhost.routes.NavRoute;

import app.navhost.routes.NavRouteKt;

import app.gems.leaderboard.GemSortSheet;

import infobar.TimeoutPolicy;

import infobar.ConfiguredTimeoutPolicy;

import infobar.InfoBarKt;

import navigation.NavigationIcon;

import com.torletor.core.data.models.LiveTvStatus;

import com.torletor.core.data.models.TruthBasicStatus;

import com.torletor.core.data.models.groups.GroupMembership;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda implements Function2 {

   // Selects which composable the lambda renders
   public final int switchingField;

   /**
    * Passed as the second argument to most composables; case 4 uses it as a painter resource id,
    * case 10 shifts and masks it to build flags, and case 11 ORs it with 1.
    */
   public final int number;
   public final Object captured;


    /**
     * Dedicated constructor for mode 4, so in that branch captured is always a ColorFilter.
     */
    public ComposeDispatchLambda(int number, ColorFilter colorFilter) {
        this.switchingField = 4;
        this.number = number;
        this.captured = colorFilter;
    }

   /**
    * General constructor: the caller must pair switchingField with a captured object of the type
    * its branch casts to. Values outside 0..16 reach the default branch, which expects a
    * TruthBasicStatus.
    */
   public ComposeDispatchLambda(Object captured, int number, int switchingField) {
      this.switchingField = switchingField;
      this.captured = captured;
      this.number = number;
   }


   @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchingField) {
            case 0: {
                NavigationIcon icon = (NavigationIcon) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return NavigationItemKt.NavigationItemIcon(icon, this.number, composer, intValue);
            }
            case 1: {
                ThemeMode themeMode = (ThemeMode) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return TruthNavDrawerKt.ThemeModeItem(themeMode, this.number, composer, intValue);
            }
            case 2: {
                StatusOverflowBottomSheet sheet = (StatusOverflowBottomSheet) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return StatusOverflowBottomSheet.itemContent(sheet, this.number, composer, intValue);
            }
            case 3: {
                Function1 onCodeReceived = (Function1) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return OtpReceiverKt.OtpReceiver(onCodeReceived, this.number, composer, intValue);
            }
            case 4: {
                ColorFilter colorFilter = (ColorFilter) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // dirty is false only when the low two bits of the flags equal 2. For example,
                // flags 6 (binary 110) give 6 & 3 = 2, so dirty is false, while flags 1 give 1 & 3
                // = 1, so dirty is true.
                boolean dirty = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When R returns false the drawing block is skipped and U is called instead, so no
                // image is emitted on that pass.
                if (composerImpl.R(forceFlag, dirty)) {
                    // i and h are each called only under the same f check, so every i on this path
                    // is matched by one h after the image.
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.bottomsheet.BottomSheetItem.<anonymous> (BottomSheetItem.kt:124)");
                    }
                    // The size 24 is passed to d_2.q together with a bare Modifier to build the
                    // image modifier.
                    float size = 24;
                    Modifier modifier = androidx.compose.foundation.layout.d_2.q(Modifier.Companion, size);
                    // number is the drawable resource id given to painterResource, and colorFilter
                    // is applied to the image; the remaining literal arguments are passed through
                    // unchanged.
                    ImageKt.Image(PainterResources_androidKt.painterResource(this.number, composerImpl, 0), k0.i_2.v(composerImpl, 2131887217), modifier, null, null, 0.0F, colorFilter, composerImpl, 384, 56);
                    if (v0.r_2.f()) {
                        v0.r_2.h();
                    }
                } else {
                    composerImpl.U();
                }
                // Both the drawn path and the skipped path return Unit.
                return Unit.INSTANCE;
            }
            case 5: {
                ScrollingVideoScreen screen = (ScrollingVideoScreen) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ScrollingVideoScreen.pageContent(screen, this.number, composer, intValue);
            }
            case 6: {
                TruthStatusState statusState = (TruthStatusState) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return VerticalStatusOverlayKt.VerticalStatusOverlay(statusState, this.number, composer, intValue);
            }
            case 7: {
                NavRoute route = (NavRoute) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return NavRouteKt.RouteContent(route, this.number, composer, intValue);
            }
            case 8: {
                GemSortSheet sortSheet = (GemSortSheet) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return GemSortSheet.sortOptionContent(sortSheet, this.number, composer, intValue);
            }
            case 9: {
                GroupMembership membership = (GroupMembership) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return GroupMemberRowKt.GroupMemberRow(membership, this.number, composer, intValue);
            }
            case 10: {
                TimeoutPolicy timeoutPolicy = (TimeoutPolicy) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                boolean dirty = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Uses the same skip test as case 4: the block runs only when R accepts the low
                // flag bit and the dirty result.
                if (composerImpl.R(forceFlag, dirty)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.infobar.InfoBar.<anonymous>.<anonymous>.<anonymous> (InfoBar.kt:182)");
                    }
                    // Java evaluates the shift before the mask, so this is (number >> 3) & 8.
                    // Number 64 gives 8 & 8 = 8, 72 gives 9 & 8 = 8, and 56 gives 7 & 8 = 0. The
                    // boxed result becomes the flags argument to actionContent.
                    Integer integer = this.number >> 3 & 8;
                    InfoBarKt.actionContent.invoke(timeoutPolicy, composerImpl, integer);
                    if (v0.r_2.f()) {
                        v0.r_2.h();
                    }
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ConfiguredTimeoutPolicy configuredPolicy = (ConfiguredTimeoutPolicy) this.captured;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                InfoBarKt.InfoBar(configuredPolicy, composer, v0.b_2.I(this.number | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                TruthPreferenceRenderer renderer = (TruthPreferenceRenderer) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return TruthPreferenceRenderer.preferenceContent(renderer, this.number, composer, intValue);
            }
            case 13: {
                // captured is used as a raw List; the element type is not checked here.
                List items = (List) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return MediaPlaceholders.Placeholders(items, this.number, composer, intValue);
            }
            case 14: {
                LiveTvStatus liveTvStatus = (LiveTvStatus) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return UserProfileSubHeaderKt.LiveTvIndicator(liveTvStatus, this.number, composer, intValue);
            }
            case 15: {
                PollState pollState = (PollState) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PollViewKt.PollView(pollState, this.number, composer, intValue);
            }
            case 16: {
                TextOnlyBottomSheet textSheet = (TextOnlyBottomSheet) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return TextOnlyBottomSheet.textContent(textSheet, this.number, composer, intValue);
            }
            // Reached for switchingField 17 and for any other value not listed above, so every
            // such selector needs a TruthBasicStatus capture.
            default: {
                TruthBasicStatus status = (TruthBasicStatus) this.captured;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return TruthTextTitle.Title(status, this.number, composer, intValue);
            }
        }
    }
}
