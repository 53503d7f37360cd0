/*
 * Captures the argument list of either the profile replies tab content call or the suggested
 * groups list call, and replays it when invoked with a Composer and a changed Integer. Each
 * constructor fixes kind and stores its arguments in shared fields. invoke forwards them in the
 * order that constructor received them. Neither call receives int arguments beyond the changed
 * value, which follows the Composer unchanged. The callee's result is returned as is.
 */
package app.profile.tabs;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyListState;

import android.content.Context;

import app.profile.RepliesState;

import app.ui.state.RelationshipState;

import app.groups.main.GroupSearchState;

import app.navigation.NavHandler;

import com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class RepositoryFunction implements Function2 {
   // Selects which tab call this instance forwards to.
   public final int kind;
   public final Function1 adjustNameScheduler;
   /**
    * Object and raw Function slots change type with kind: replies state or suggestions,
    * relationship state or a String, list state or a Context, a Function4 or a NavHandler, and a
    * Function0 or Function1 in trailingAction.
    */
   public final Object bindRecyclerViewAdapter;
   /**
    * The padding, the Function0 in updateAndAdjustImages and the Function2 in enqueue have one
    * type for both kinds, so invoke uses them without casts.
    */
   public final PaddingValues cancelPendingTask;
   public final Object encryptResponse;
   public final Function2 enqueue;
   public final Function1 enqueue0;
   public final Function1 findItemById;
   public final Function1 findViewHolderForItemId;
   public final Function1 loadAdjustedImage;
   public final Function1 loadImage;
   public final Function1 logActivity;
   public final Function1 logCarouselLayoutCancel;
   public final Function1 logLoginActivity;
   public final Function1 manageCalendarEvents;
   public final Function1 parseResponseJson;
   public final Function1 prePost;
   public final Object resetUpdateQueue;
   public final Object scheduleUpdateEventSummaryCode;
   public final Function0 updateAndAdjustImages;
   public final Function trailingAction;

   /**
    * Kind 0: replies state, padding, relationship state and list state, then the Function4,
    * Function2, Function0, twelve Function1 and the trailing Function0, read back in this order.
    */
   public RepositoryFunction(final RepliesState bindRecyclerViewAdapter, final PaddingValues cancelPendingTask, final RelationshipState encryptResponse, final LazyListState scheduleUpdateEventSummaryCode, final Function4 resetUpdateQueue, final Function2 enqueue, final Function0 updateAndAdjustImages, final Function1 findViewHolderForItemId, final Function1 findItemById, final Function1 manageCalendarEvents, final Function1 prePost, final Function1 loadAdjustedImage, final Function1 logActivity, final Function1 adjustNameScheduler, final Function1 logLoginActivity, final Function1 parseResponseJson, final Function1 logCarouselLayoutCancel, final Function1 enqueue0, final Function1 loadImage, final Function0 trailingAction) {
      this.kind = 0;
      this.bindRecyclerViewAdapter = bindRecyclerViewAdapter;
      this.cancelPendingTask = cancelPendingTask;
      this.encryptResponse = encryptResponse;
      this.scheduleUpdateEventSummaryCode = scheduleUpdateEventSummaryCode;
      this.resetUpdateQueue = resetUpdateQueue;
      this.enqueue = enqueue;
      this.updateAndAdjustImages = updateAndAdjustImages;
      this.findViewHolderForItemId = findViewHolderForItemId;
      this.findItemById = findItemById;
      this.manageCalendarEvents = manageCalendarEvents;
      this.prePost = prePost;
      this.loadAdjustedImage = loadAdjustedImage;
      this.logActivity = logActivity;
      this.adjustNameScheduler = adjustNameScheduler;
      this.logLoginActivity = logLoginActivity;
      this.parseResponseJson = parseResponseJson;
      this.logCarouselLayoutCancel = logCarouselLayoutCancel;
      this.enqueue0 = enqueue0;
      this.loadImage = loadImage;
      this.trailingAction = trailingAction;
   }

   /**
    * Kind 1: padding and the Function0 precede the suggestions here, followed by the String,
    * Context, NavHandler, the Function2, twelve Function1 and a Function1 in trailingAction. The
    * forwarded call takes them in exactly this order.
    */
   public RepositoryFunction(final PaddingValues cancelPendingTask, final Function0 updateAndAdjustImages, final GroupSearchState.Suggestions bindRecyclerViewAdapter, final String encryptResponse, final Context scheduleUpdateEventSummaryCode, final NavHandler resetUpdateQueue, final Function2 enqueue, final Function1 findViewHolderForItemId, final Function1 findItemById, final Function1 manageCalendarEvents, final Function1 prePost, final Function1 loadAdjustedImage, final Function1 logActivity, final Function1 adjustNameScheduler, final Function1 logLoginActivity, final Function1 parseResponseJson, final Function1 logCarouselLayoutCancel, final Function1 enqueue0, final Function1 loadImage, final Function1 trailingAction) {
      this.kind = 1;
      this.cancelPendingTask = cancelPendingTask;
      this.updateAndAdjustImages = updateAndAdjustImages;
      this.bindRecyclerViewAdapter = bindRecyclerViewAdapter;
      this.encryptResponse = encryptResponse;
      this.scheduleUpdateEventSummaryCode = scheduleUpdateEventSummaryCode;
      this.resetUpdateQueue = resetUpdateQueue;
      this.enqueue = enqueue;
      this.findViewHolderForItemId = findViewHolderForItemId;
      this.findItemById = findItemById;
      this.manageCalendarEvents = manageCalendarEvents;
      this.prePost = prePost;
      this.loadAdjustedImage = loadAdjustedImage;
      this.logActivity = logActivity;
      this.adjustNameScheduler = adjustNameScheduler;
      this.logLoginActivity = logLoginActivity;
      this.parseResponseJson = parseResponseJson;
      this.logCarouselLayoutCancel = logCarouselLayoutCancel;
      this.enqueue0 = enqueue0;
      this.loadImage = loadImage;
      this.trailingAction = trailingAction;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Only the two constructors set the final kind, so default means kind 1.
      switch(this.kind) {
      case 0:
         // The fourth slot is cast to LazyListState and the fifth to Function4, and trailingAction
         // to Function0, matching what the kind 0 constructor stored.
         return UserProfileRepliesTabKt.repliesTabContent((RepliesState)this.bindRecyclerViewAdapter, this.cancelPendingTask, (RelationshipState)this.encryptResponse, (LazyListState)this.scheduleUpdateEventSummaryCode, (Function4)this.resetUpdateQueue, this.enqueue, this.updateAndAdjustImages, this.findViewHolderForItemId, this.findItemById, this.manageCalendarEvents, this.prePost, this.loadAdjustedImage, this.logActivity, this.adjustNameScheduler, this.logLoginActivity, this.parseResponseJson, this.logCarouselLayoutCancel, this.enqueue0, this.loadImage, (Function0)this.trailingAction, (Composer)composer, (Integer)changed);
      default:
         // Here the same slots are cast to Suggestions, String, Context and NavHandler, and
         // trailingAction to Function1, as the kind 1 constructor stored them.
         return ExploreGroupsTabKt.renderSuggestedList(this.cancelPendingTask, this.updateAndAdjustImages, (GroupSearchState.Suggestions)this.bindRecyclerViewAdapter, (String)this.encryptResponse, (Context)this.scheduleUpdateEventSummaryCode, (NavHandler)this.resetUpdateQueue, this.enqueue, this.findViewHolderForItemId, this.findItemById, this.manageCalendarEvents, this.prePost, this.loadAdjustedImage, this.logActivity, this.adjustNameScheduler, this.logLoginActivity, this.parseResponseJson, this.logCarouselLayoutCancel, this.enqueue0, this.loadImage, (Function1)this.trailingAction, (Composer)composer, (Integer)changed);
      }
   }
}
