/*
 * Packs up to three captured objects and an int into one Function2, so that invoke, given a
 * Composer and a changed value, can cast them back and call one of thirty targets. The kind field
 * picks the target, and first, second and third have a meaning only for a given kind, so a
 * constructor and its matching case must agree on which slot holds what. Most cases call the
 * target with flags, bit 0 set, and return Unit; the rest return whatever their static helper
 * returns.
 */
package app.compose.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.datastore.preferences.protobuf.n0_2;

import app.chat.model.MediaItem;
import app.chat.userinfo.UserInfoBlockBuilder;
import app.compose.callbacks.ConfirmSaveDraftBottomSheetKt;
import app.dispatch.ac.SportingEvent;
import app.feed.items.PollState;
import app.groups.report.GroupProfileVisibilitySheet;
import app.messaging.inbox.MessagesInboxState;
import app.predictions2.PredictionCardKt;
import app.premium.getstarted.PremiumGetStartedScreen;
import app.premium.getstarted.PremiumGetStartedUiState;
import app.profile.components2.UserProfileSubHeaderKt;
import app.report.ReportContentComposables;
import app.timeline.bottomsheet.VideoQualityBottomSheet;
import app.timeline.bottomsheet.VideoSettingsBottomSheetViewModel;
import app.timeline.bottomsheet.VideoSpeedsBottomSheet;
import app.alvelor.TruthButtonBarKt;
import app.ui.singletons.PollViewKt;

import com.torletor.app.features.groups.profile.pendingmembers.PendingMemberStatus;
import com.torletor.core.data.models.Reaction;
import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.groups.GroupVisibility;
import com.torletor.core.data.models.predictions.PredictionEvent;

import errors.ErrorCodes;

import brisania.BrisaNiaSideSheetKt;

import messaging.inbox.screen.ActiveSearchTabs;

import pendingmembers.AcceptAndRejectButtonsKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restartable composable lambdas; {@code kind} selects the composable that is re-invoked.
 */
public final class ComposeLambdaWrapper implements Function2 {
   /**
    * Values 0 to 28 each have their own case in invoke; any other value, including a negative one,
    * falls through to the default reactionButton branch.
    */
   public final int kind;
   /**
    * Either passed as its own argument or, with bit 0 set, through v0.b_2.I; for kind 10 it holds
    * the index given to that constructor.
    */
   public final int flags;
   /**
    * Untyped slot: the branch for the current kind casts it, so a wrong type stored here only
    * fails with ClassCastException when invoke runs.
    */
   public final Object second;
   public final Object first;
   public final Object third;

   /**
    * Keeps the arguments in their natural slots, and the caller supplies kind, so it can build any
    * branch whose types fit first, second and third in that order.
    */
   public ComposeLambdaWrapper(Object first, Object second, Object third, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   /**
    * Same as the general constructor, except that y is stored in third and z in second, for
    * branches whose argument order differs from the slot order.
    */
   public ComposeLambdaWrapper(Object x, Object y, Object z, int f, int kind, boolean flip) {
      this.kind = kind;
      this.first = x;
      this.third = y;
      this.second = z;
      this.flags = f;
   }

   /**
    * Always builds kind 16, placing modifier in third, provided in first and content in second to
    * match the casts made in case 16.
    */
   public ComposeLambdaWrapper(Modifier modifier, v0.r0_2 provided, D0.e_2 content, int flags) {
      this.kind = 16;
      D0.e_2 defaultContent = W.l.a;
      this.third = modifier;
      this.first = provided;
      this.second = content;
      this.flags = flags;
   }

   /**
    * Builds kind 10 and stores index in flags; case 10 passes it on as a plain argument, not as
    * the changed value.
    */
   public ComposeLambdaWrapper(M.N_2 provider, Object key, int index, Object value, int mask) {
      this.kind = 10;
      this.first = provider;
      this.second = key;
      this.flags = index;
      this.third = value;
   }

   /**
    * Builds kind 1, keeping the flags argument rather than mask; it later becomes the last
    * argument of D.j_2.b.
    */
   public ComposeLambdaWrapper(Modifier modifier, D.c_2 target, Function1 onResult, int mask, int flags) {
      this.kind = 1;
      this.third = modifier;
      this.first = target;
      this.second = onResult;
      this.flags = flags;
   }

   /**
    * Builds kind 22, with the label in second to match the String cast in that branch.
    */
   public ComposeLambdaWrapper(String label, Function0 onConfirm, Function0 onDismiss, int flags) {
      this.kind = 22;
      this.second = label;
      this.first = onConfirm;
      this.third = onDismiss;
      this.flags = flags;
   }

   /**
    * Builds kind 21, keeping action, padding and content in first, second and third in that order.
    */
   public ComposeLambdaWrapper(Function0 action, I.p0_2 padding, Function3 content, int flags) {
      this.kind = 21;
      this.first = action;
      this.second = padding;
      this.third = content;
      this.flags = flags;
   }

   /**
    * Reads the fields into locals once and switches on kind. Every branch casts composerObj to
    * Composer, and branches that call a target directly unbox changedObj without using it, because
    * the value they pass on comes from flags.
    */
   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int kind = this.kind;
      int flags = this.flags;
      Unit unit = Unit.INSTANCE;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         // The usual shape: with flags 6, the target receives v0.b_2.I(7), since 6 | 1 sets bit 0
         // before the call.
         case 0: {
            LiveContentState state = (LiveContentState) first;
            String text = (String) second;
            Modifier modifier = (Modifier) third;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            n0_2.c(state, text, modifier, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 1: {
            Modifier modifier = (Modifier) third;
            D.c_2 target = (D.c_2) first;
            Function1 onResult = (Function1) second;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            // Unlike most branches, the changed argument here is v0.b_2.I(1) whatever flags holds,
            // and flags itself goes as the trailing argument.
            D.j_2.b(modifier, target, onResult, composer, v0.b_2.I(1), this.flags);
            return unit;
         }
         case 2: {
            D.c_2 target = (D.c_2) first;
            Modifier modifier = (Modifier) third;
            D0.e_2 content = (D0.e_2) second;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            D.j_2.a(target, modifier, content, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 3: {
            D0.e_2 lambda = (D0.e_2) first;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            // Here bit 0 is set on the result of v0.b_2.I(flags), not on flags before the call,
            // and lambda.d receives the second and third slots without a cast.
            lambda.d(second, third, composer, v0.b_2.I(flags) | 1);
            return unit;
         }
         case 4: {
            D0.e_2 content = (D0.e_2) third;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            ((E0.f_2) first).f(second, content, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 5: {
            H2.h_2 event = (H2.h_2) second;
            Function1 onEvent = (Function1) third;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            a.a_2.d((androidx.lifecycle.z_2) first, event, onEvent, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         // Cases 6 through 9 give static helpers on the bottom-sheet classes the receiver, a
         // second argument and a Function0, together with flags and the boxed changed value. They
         // return the helper's own result rather than Unit.
         case 6:
            return VideoQualityBottomSheet.contentWithViewModel((VideoQualityBottomSheet) first, (VideoSettingsBottomSheetViewModel) second, (Function0) third, this.flags, (Composer) composerObj, (Integer) changedObj);
         case 7:
            return VideoQualityBottomSheet.contentWithMediaItem((VideoQualityBottomSheet) first, (MediaItem) second, (Function0) third, this.flags, (Composer) composerObj, (Integer) changedObj);
         case 8:
            return VideoSpeedsBottomSheet.contentWithViewModel((VideoSpeedsBottomSheet) first, (VideoSettingsBottomSheetViewModel) second, (Function0) third, this.flags, (Composer) composerObj, (Integer) changedObj);
         case 9:
            return VideoSpeedsBottomSheet.contentWithMediaItem((VideoSpeedsBottomSheet) first, (MediaItem) second, (Function0) third, this.flags, (Composer) composerObj, (Integer) changedObj);
         case 10: {
            M.N_2 provider = (M.N_2) first;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            // The index captured by the kind 10 constructor goes as the third argument and the
            // stored value as the fourth, with v0.b_2.I(1) as the changed value.
            M.J_2.h(provider, second, this.flags, this.third, composer, v0.b_2.I(1));
            return unit;
         }
         case 11: {
            M.k0_2 holder = (M.k0_2) first;
            D0.e_2 content = (D0.e_2) third;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            holder.f(second, content, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 12: {
            PredictionEvent event = (PredictionEvent) first;
            String text = (String) second;
            SportingEvent sportingEvent = (SportingEvent) third;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            PredictionCardKt.SportsEventLabel(event, text, sportingEvent, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 13: {
            R.X0_2 handler = (R.X0_2) first;
            // The slot is cast to Object[] as a whole, so any array with a reference element type
            // passes, while a primitive array throws ClassCastException.
            Object[] keys = (Object[]) second;
            Function1 callback = (Function1) third;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            handler.b(keys, callback, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 14: {
            UserInfoBlockBuilder builder = (UserInfoBlockBuilder) first;
            I0.d_2 alignment = (I0.d_2) second;
            I0.e_2 arrangement = (I0.e_2) third;
            Composer composer = (Composer) composerObj;
            // Here the changed value is unboxed and forwarded as it came, alongside flags, and the
            // helper's result is returned.
            int changed = (Integer) changedObj;
            return UserInfoBlockBuilder.userInfoBlock(builder, alignment, arrangement, this.flags, composer, changed);
         }
         case 15: {
            U.f_2 firstValue = (U.f_2) first;
            Y.f_2 secondValue = (Y.f_2) second;
            Function0 action = (Function0) third;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            W.o_2.c(firstValue, secondValue, action, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 16: {
            Modifier modifier = (Modifier) third;
            v0.r0_2 provided = (v0.r0_2) first;
            D0.e_2 defaultContent = W.l.a;
            D0.e_2 content = (D0.e_2) second;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            ErrorCodes.errorContent(modifier, provided, content, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 17: {
            MessagesInboxState.Searching searching = (MessagesInboxState.Searching) first;
            Function0 onFirst = (Function0) second;
            Function0 onSecond = (Function0) third;
            Composer composer = (Composer) composerObj;
            int changed = (Integer) changedObj;
            return ActiveSearchTabs.searchingTabs(searching, onFirst, onSecond, this.flags, composer, changed);
         }
         case 18: {
            a4.j_2 entry = (a4.j_2) first;
            E0.d_2 stateHolder = (E0.d_2) second;
            D0.e_2 content = (D0.e_2) third;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            androidx.work.impl.t_2.d(entry, stateHolder, content, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 19: {
            Function0 onConfirm = (Function0) first;
            Function0 onDiscard = (Function0) second;
            Function0 onDismiss = (Function0) third;
            Composer composer = (Composer) composerObj;
            int changed = (Integer) changedObj;
            return ConfirmSaveDraftBottomSheetKt.confirmSaveDraftBottomSheet(onConfirm, onDiscard, onDismiss, this.flags, composer, changed);
         }
         case 20: {
            D0.e_2 content = (D0.e_2) third;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();
            f0.p0_2.b((f0.q_2) first, (I0.f_2) second, content, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 21: {
            I.p0_2 padding = (I.p0_2) second;
            Function3 content = (Function3) third;
            Composer composer = (Composer) composerObj;
            ((Integer) changedObj).intValue();

            app.ui.prediction.V0_2.b((Function0) first, padding, content, composer, v0.b_2.I(flags | 1));
            return unit;
         }
         case 22: {
            Function0 onConfirm = (Function0) first;
            Function0 onDismiss = (Function0) third;
            Composer composer = (Composer) composerObj;
            int changed = (Integer) changedObj;
            return BrisaNiaSideSheetKt.brisaNiaSideSheet((String) second, onConfirm, onDismiss, this.flags, composer, changed);
         }
         // Cases 23 through 28 and the default follow the pattern of cases 6 to 9: the boxed
         // changed value passes through unchanged and the helper's result is returned.
         case 23:
            return GroupProfileVisibilitySheet.visibilityOption((GroupProfileVisibilitySheet) first, (GroupVisibility) second, (Function0) third, this.flags, (Composer) composerObj, (Integer) changedObj);
         case 24:
            return PremiumGetStartedScreen.content((PremiumGetStartedScreen) first, (PremiumGetStartedUiState) second, (Function0) third, this.flags, (Composer) composerObj, (Integer) changedObj);
         case 25:
            return AcceptAndRejectButtonsKt.acceptAndRejectButtons((Function0) first, (Function0) second, (PendingMemberStatus) third, this.flags, (Composer) composerObj, (Integer) changedObj);
         case 26:
            return ReportContentComposables.reportContent((List) first, (Set) second, (Function2) third, this.flags, (Composer) composerObj, (Integer) changedObj);
         case 27:
            return UserProfileSubHeaderKt.userProfileSubHeader((TorleTorUser) first, (Function1) second, (Function1) third, this.flags, (Composer) composerObj, (Integer) changedObj);
         case 28:
            // This branch passes third before second, so the Function1 comes from third and the
            // String from second.
            return PollViewKt.pollView((PollState) first, (Function1) third, (String) second, this.flags, (Composer) composerObj, (Integer) changedObj);
         default:
            // Reached by every kind outside 0 to 28; for example, an instance built with kind 29
            // calls reactionButton with the Reaction taken from first.
            return TruthButtonBarKt.reactionButton((Reaction) first, (Function0) second, (Function0) third, this.flags, (Composer) composerObj, (Integer) changedObj);
      }
   }
}
