/*
 * A no-argument callback that captures four untyped slots and an integer kind. invoke switches on
 * kind, casts the slots to the types that branch needs, and then either forwards them to a helper
 * or does the work inline. The constructors differ only in which parameter lands in which slot.
 * The same slot therefore means different things per kind, and a slot that doesn't match its kind
 * fails with ClassCastException only at invoke time. Kind 7 moves a queued work item to the
 * foreground and posts its notification. Kinds 5, 12, 14 and the default branch update UI state
 * directly.
 */
package app.chat.menu;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import app.timeline.components.AnnouncementKt;
import app.timeline.components.TruthStatusKt;

import app.video.player.VideoPlayerManager;

import work.ForegroundInfo;
import work.WorkLogger;

import app.data.repository.ReportTargetHolder;

import workutils.WakeLocks;
import workutils.WorkManagerRef;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.SystemForegroundService;

import com.torletor.core.data.models.announcements.Announcement;
import com.torletor.core.data.models.groups.GroupMembership;
import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.TruthGroup;
import com.torletor.core.data.models.predictions.PredictionSubCategory;
import com.torletor.core.ui.timeline.presentation.TimelineType;

import clipboard.ClipboardWriter;

import routing.NavHandler;

import kotlinx.coroutines.CoroutineScope;

import app.ui.compose2.UiHelpers;

import java.util.UUID;

import app.ui.basic.ZoomableState;

import groups.GroupsInteractors;

import app.chat.model.ChatMessageWithDeliveryInfo;
import app.chat.model.MediaPlaceholder;

import compose.FloatState;
import compose.ComposeThemeState;

import motion.GroupSearchState;
import motion.RecentSearchesViewModel;
import motion.OtpUiState;
import motion.SearchJob;
import motion.ScrollStateHolder;

import app.timeline.details.DetailReplyTruthKt;

import app.timeline.bottomsheet.StatusOverflowBottomSheet;
import app.timeline.bottomsheet.StatusOverflowBottomSheetKt;
import app.timeline.bottomsheet.StatusOverflowBottomSheetUiState;

import buildinfo.AppBuildInfo;

import app.groups.components.GroupActionsBarKt;

import app.groups.hashtag.GroupHashTagTruthsScreen;
import app.groups.hashtag.GroupHashTagState;

import app.groups.manage.GroupManageBottomSheetContentKt;

import app.groups.report.GroupProfileMenuKt;

import app.task2.PelriTorScreen;

import app.ui.singletons.CopyableKt;
import app.ui.singletons.PollViewKt;

import app.feed.items.PollState;
import app.feed.items.TruthStatusState;

import foreground.SystemForegroundDispatcher;

import model.WorkGenerationalId;
import model.WorkSpecRecord;

import compat.ContextHelper;

import runtime.Unit;

import measure.MutableState;

public final class ActionDispatcher implements Function0 {

   /**
    * Selects the branch in invoke. Any value not listed, 18 included, takes the default branch.
    */
   public final int kind;
   public final Object secondary;
   public final Object primary;
   public final Object payload;
   public final Object extra;

   /**
    * Fixes kind 4 and places the arguments where case 4 reads them.
    */
   public ActionDispatcher(NavHandler navHandler, TruthStatusState truthStatusState, String str, TimelineType timelineType) {
      this.kind = 4;
      this.secondary = navHandler;
      this.primary = truthStatusState;
      this.payload = str;
      this.extra = timelineType;
   }

   /**
    * Always stores the NavHandler in secondary, which is where cases 0, 3, 4, 6, 10 and 15 read
    * it.
    */
   public ActionDispatcher(Object primary, Object payload, NavHandler navHandler, Object extra, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.payload = payload;
      this.secondary = navHandler;
      this.extra = extra;
   }

   /**
    * Same slots as the constructor above; only the parameter order differs, so the extra argument
    * can come before the NavHandler.
    */
   public ActionDispatcher(Object primary, Object payload, Object extra, NavHandler navHandler, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.payload = payload;
      this.extra = extra;
      this.secondary = navHandler;
   }

   /**
    * General form: each argument goes straight into the slot of the same name.
    */
   public ActionDispatcher(Object primary, Object secondary, Object payload, Object extra, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.payload = payload;
      this.extra = extra;
   }

   /**
    * Fixes kind 14 and places the arguments in the three slots case 14 reads, besides primary.
    */
   public ActionDispatcher(GroupsInteractors interactors, MutableState mutableState, OtpUiState primaryUiState, OtpUiState secondaryUiState, OtpUiState spareUiState) {
      this.kind = 14;
      this.primary = interactors;
      this.secondary = mutableState;
      this.payload = primaryUiState;
      this.extra = secondaryUiState;
   }

   /**
    * Returns the helper's result, Unit.INSTANCE for the inline branches, or null for kind 7.
    * Forwarding branches pass slots in the helper's parameter order, not field order; for example,
    * case 3 passes payload before secondary.
    */
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ChatMenuBottomSheetContent.copyMessage((ChatMessageWithDeliveryInfo) this.primary, (NavHandler) this.secondary, (ClipboardWriter) this.payload, (Context) this.extra);
         case 1:
            return StatusOverflowBottomSheet.onSubscribeMuted((Function3) this.primary, (String) this.secondary, (StatusOverflowBottomSheetUiState) this.payload, (Function0) this.extra);
         case 2:
            return StatusOverflowBottomSheetKt.requestStoragePermission((ComposeThemeState) this.primary, (ComposeThemeState) this.secondary, (ComposeThemeState) this.payload, (ComposeThemeState) this.extra);
         case 3:
            return AnnouncementKt.openAnnouncementLink((Announcement) this.primary, (AppBuildInfo) this.payload, (NavHandler) this.secondary, (Context) this.extra);
         case 4:
            return TruthStatusKt.navigateToTimelineFromStatus((NavHandler) this.secondary, (TruthStatusState) this.primary, (String) this.payload, (TimelineType) this.extra);
         case 5:
            // Shows the chosen subcategory's name first, then passes the subcategory to the
            // callback, then collapses the menu by setting expanded to false.
            PredictionSubCategory predictionSubCategory = (PredictionSubCategory) this.primary;
            Function1 onSelect = (Function1) this.secondary;
            ComposeThemeState selectedName = (ComposeThemeState) this.payload;
            ComposeThemeState expanded = (ComposeThemeState) this.extra;
            selectedName.setValue(predictionSubCategory.name);
            onSelect.invoke(predictionSubCategory);
            expanded.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 6:
            return DetailReplyTruthKt.showFirstImage((Function1) this.primary, (TruthStatusState) this.payload, (NavHandler) this.secondary, (String) this.extra);
         case 7:
            WorkManagerRef workManagerRef = (WorkManagerRef) this.primary;
            UUID uuid = (UUID) this.secondary;
            ForegroundInfo foregroundInfo = (ForegroundInfo) this.payload;
            Context context = (Context) this.extra;
            // The work spec is looked up by the UUID's string form, the same key used for the
            // processor's maps below.
            String workSpecId = uuid.toString();
            WorkSpecRecord workSpec = workManagerRef.workSpecDao.getWorkSpec(workSpecId);
            if (workSpec != null) {
               // A finished spec throws here. A missing record breaks out of the switch and
               // reaches the same exception at the end of invoke.
               if (!workSpec.state.isFinished()) {
                  Processor processor = workManagerRef.processor;
                  // The move between the processor's maps happens under its lock, so the remove
                  // and the put appear as one step to others holding that lock.
                  synchronized (processor.mLock) {
                     WorkLogger.get().info(Processor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                     // remove yields null when the processor holds no queued worker under this id.
                     // Then nothing moves, but the notify intent below is still sent.
                     WorkerWrapper wrapper = (WorkerWrapper) processor.mEnqueuedWorkMap.remove(workSpecId);
                     if (wrapper != null) {
                        // The wake lock is created and acquired only for the first foreground item
                        // and is kept on the processor. Later items reuse it.
                        if (processor.mForegroundLock == null) {
                           PowerManager.WakeLock wakeLock = WakeLocks.newWakeLock(processor.mAppContext, "ProcessorForegroundLck");
                           processor.mForegroundLock = wakeLock;
                           wakeLock.acquire();
                        }
                        processor.mForegroundWorkMap.put(workSpecId, wrapper);
                        ContextHelper.startForegroundService(processor.mAppContext, SystemForegroundDispatcher.createStartForegroundIntent(processor.mAppContext, UiHelpers.toRectBounds(wrapper.mWorkSpec), foregroundInfo));
                     }
                  }
                  // Sent whether or not a worker moved: the ACTION_NOTIFY intent carries the
                  // notification, its id, the service type and the work's id and generation to
                  // SystemForegroundService.
                  WorkGenerationalId rectBounds = UiHelpers.toRectBounds(workSpec);
                  String dispatcherTag = SystemForegroundDispatcher.TAG;
                  Intent intent = new Intent(context, SystemForegroundService.class);
                  intent.setAction("ACTION_NOTIFY");
                  intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                  intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                  intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                  intent.putExtra("KEY_WORKSPEC_ID", rectBounds.workSpecId);
                  intent.putExtra("KEY_GENERATION", rectBounds.generation);
                  context.startService(intent);
                  return null;
               }
               throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }
            // Reached only when no work spec exists for the UUID.
            break;
         case 8:
            return GroupActionsBarKt.onNotificationToggle((GroupRelationship) this.primary, (Function2) this.secondary, (TruthGroup) this.payload, (Function1) this.extra);
         case 9:
            return GroupHashTagTruthsScreen.muteAction((Function1) this.primary, (String) this.secondary, (GroupHashTagState) this.payload, (Function0) this.extra);
         case 10:
            return PelriTorScreen.handleMediaClick((MediaPlaceholder) this.primary, (VideoPlayerManager) this.payload, (Context) this.extra, (NavHandler) this.secondary);
         case 11:
            return GroupManageBottomSheetContentKt.onBanUser((GroupMembership) this.primary, (GroupRelationship) this.secondary, (Function1) this.payload, (Function0) this.extra);
         case 12:
            Function3 function3 = (Function3) this.primary;
            ScrollStateHolder scrollStateHolder = (ScrollStateHolder) this.secondary;
            FloatState firstState = (ComposeThemeState) this.payload;
            FloatState secondState = (ComposeThemeState) this.extra;
            // Reads both float states and the scroll holder at invoke time, so the callback gets
            // current values, not the state objects.
            return function3.invoke(firstState.getValue(), secondState.getValue(), scrollStateHolder.current());
         case 13:
            return ZoomableState.Companion.reset((CoroutineScope) this.primary, (MutableState) this.secondary, (ComposeThemeState) this.payload, (ComposeThemeState) this.extra);
         case 14:
            GroupsInteractors interactors = (GroupsInteractors) this.primary;
            MutableState mutableState = (MutableState) this.secondary;
            OtpUiState primaryUiState = (OtpUiState) this.payload;
            OtpUiState secondaryUiState = (OtpUiState) this.extra;
            // Stores the mutable state into the interactors' state holder first, then overwrites
            // the two UI-state fields.
            interactors.state.setValue(mutableState);
            interactors.primaryUiState = primaryUiState;
            interactors.secondaryUiState = secondaryUiState;
            return Unit.INSTANCE;
         case 15:
            return GroupProfileMenuKt.dismissAndDispatch((Function0) this.primary, (ReportTargetHolder) this.payload, (TruthGroup) this.extra, (NavHandler) this.secondary);
         case 16:
            return CopyableKt.copyDropdownItemAction((Function0) this.primary, (ClipboardManager) this.secondary, (String) this.payload, (String) this.extra);
         case 17:
            return PollViewKt.submitVoteEntry((Function1) this.primary, (PollState) this.secondary, (String) this.payload, (ComposeThemeState) this.extra);
         default:
            // Restarts the search only when the start or target value has changed, compared with
            // equals. For example, with initial 0 and target 10 stored, a call with 0 and 10
            // changes nothing, but 0 and 20 creates a new SearchJob, sets running to true, clears
            // finished and sets pending.
            Number number = (Number) this.primary;
            GroupSearchState snapshotStateList = (GroupSearchState) this.secondary;
            Number number2 = (Number) this.payload;
            RecentSearchesViewModel recentSearchesViewModel = (RecentSearchesViewModel) this.extra;
            if (!number.equals(snapshotStateList.initialValue) || !number2.equals(snapshotStateList.targetValue)) {
               snapshotStateList.initialValue = number;
               snapshotStateList.targetValue = number2;
               snapshotStateList.searchJob = new SearchJob(recentSearchesViewModel, snapshotStateList.converter, number, number2, null);
               snapshotStateList.owner.running.setValue(Boolean.TRUE);
               snapshotStateList.finished = false;
               snapshotStateList.pending = true;
            }
            return Unit.INSTANCE;
      }
      // Reached only from kind 7 when the work spec lookup finds no record.
      throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
   }
}
