/*
 * Captures the full argument list of either the profile likes tab content call or a hashtag screen
 * call, and replays it when invoked with a Composer and a changed Integer. Each constructor fixes
 * kind and spreads its arguments over shared fields, some typed Object or raw Function because
 * their content differs by kind. invoke passes the fields to the chosen call in the same order the
 * constructor received them, ending with three ints, the Composer and the unchanged Integer.
 * Nothing is stored after construction, so repeated invocations replay identical arguments.
 */
package app.profile.tabs;

import androidx.compose.runtime.Composer;

import app.profile.LikesState;

import app.ui.state.RelationshipState;

import app.groups.hashtag.GroupHashTagTruthsScreen;

import app.groups.hashtag.GroupHashTagState;

import app.preferences.PreferencesManager;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PageLoaderFunction implements Function2 {
   // Selects which screen call this instance forwards to.
   public final int kind;
   public final Function0 adjustNameScheduler;
   /**
    * bindRecyclerViewAdapter and encryptResponse hold the two leading arguments of either kind:
    * likes and relationship state for kind 0, or the hashtag screen and its state for kind 1.
    */
   public final Object bindRecyclerViewAdapter;
   public final Function1 cancelPendingTask;
   public final Object encryptResponse;
   /**
    * A raw Function, because it carries a Function4 for kind 0 and a Function1 for kind 1; invoke
    * casts it per kind.
    */
   public final Function enqueue;
   public final Function1 enqueue0;
   public final Function1 findItemById;
   public final Function1 findViewHolderForItemId;
   public final Function1 loadAdjustedImage;
   public final Function1 loadImage;
   public final Function1 logAdjustName;
   public final Function1 logCarouselLayoutCancel;
   public final Function0 logLoginActivity;
   public final Function1 manageCalendarEvents;
   public final Function1 parseResponseJson;
   public final Function2 content;
   /**
    * prePost carries the padding for kind 0 but a Function1 for kind 1. updateEventSummaryCode
    * likewise carries the preferences manager or a Function1.
    */
   public final Object prePost;
   public final Function1 resetUpdateQueue;
   public final Function1 scheduleUpdateEventSummaryCode;
   public final Function0 updateAndAdjustImages;
   public final Object updateEventSummaryCode;
   /**
    * The three ints are forwarded last, in the same order, for both kinds.
    */
   public final int updateEventSummaryCode0;
   public final int updateGrid;
   public final int updateGridArrangement;

   /**
    * Kind 0: four state objects, then two Function0, a Function1, the Function4, the Function2
    * content, a third Function0, eleven Function1 and three ints. invoke restores exactly this
    * order.
    */
   public PageLoaderFunction(final LikesState likesState, final RelationshipState relationshipState, final PaddingValues paddingValues, final PreferencesManager preferencesManager, final Function0 updateAndAdjustImages, final Function0 adjustNameScheduler, final Function1 logAdjustName, final Function4 enqueue, final Function2 content, final Function0 logLoginActivity, final Function1 findViewHolderForItemId, final Function1 manageCalendarEvents, final Function1 findItemById, final Function1 scheduleUpdateEventSummaryCode, final Function1 enqueue0, final Function1 loadAdjustedImage, final Function1 loadImage, final Function1 parseResponseJson, final Function1 resetUpdateQueue, final Function1 cancelPendingTask, final Function1 logCarouselLayoutCancel, final int updateGrid, final int updateEventSummaryCode0, final int updateGridArrangement) {
      this.kind = 0;
      this.bindRecyclerViewAdapter = likesState;
      this.encryptResponse = relationshipState;
      this.prePost = paddingValues;
      this.updateEventSummaryCode = preferencesManager;
      this.updateAndAdjustImages = updateAndAdjustImages;
      this.adjustNameScheduler = adjustNameScheduler;
      this.logAdjustName = logAdjustName;
      this.enqueue = enqueue;
      this.content = content;
      this.logLoginActivity = logLoginActivity;
      this.findViewHolderForItemId = findViewHolderForItemId;
      this.manageCalendarEvents = manageCalendarEvents;
      this.findItemById = findItemById;
      this.scheduleUpdateEventSummaryCode = scheduleUpdateEventSummaryCode;
      this.enqueue0 = enqueue0;
      this.loadAdjustedImage = loadAdjustedImage;
      this.loadImage = loadImage;
      this.parseResponseJson = parseResponseJson;
      this.resetUpdateQueue = resetUpdateQueue;
      this.cancelPendingTask = cancelPendingTask;
      this.logCarouselLayoutCancel = logCarouselLayoutCancel;
      this.updateGrid = updateGrid;
      this.updateEventSummaryCode0 = updateEventSummaryCode0;
      this.updateGridArrangement = updateGridArrangement;
   }

   /**
    * Kind 1: the screen comes first because the replayed call takes it as an explicit argument. It
    * is followed by its state, a Function1, a Function0, fourteen Function1, the Function2
    * content, two Function0 and three ints.
    */
   public PageLoaderFunction(final GroupHashTagTruthsScreen screen, final GroupHashTagState state, final Function1 logAdjustName, final Function0 updateAndAdjustImages, final Function1 findViewHolderForItemId, final Function1 manageCalendarEvents, final Function1 findItemById, final Function1 scheduleUpdateEventSummaryCode, final Function1 enqueue0, final Function1 loadAdjustedImage, final Function1 loadImage, final Function1 parseResponseJson, final Function1 resetUpdateQueue, final Function1 cancelPendingTask, final Function1 logCarouselLayoutCancel, final Function1 prePost, final Function1 updateEventSummaryCode, final Function1 enqueue, final Function2 content, final Function0 adjustNameScheduler, final Function0 logLoginActivity, final int updateGrid, final int updateEventSummaryCode0, final int updateGridArrangement) {
      this.kind = 1;
      this.bindRecyclerViewAdapter = screen;
      this.encryptResponse = state;
      this.logAdjustName = logAdjustName;
      this.updateAndAdjustImages = updateAndAdjustImages;
      this.findViewHolderForItemId = findViewHolderForItemId;
      this.manageCalendarEvents = manageCalendarEvents;
      this.findItemById = findItemById;
      this.scheduleUpdateEventSummaryCode = scheduleUpdateEventSummaryCode;
      this.enqueue0 = enqueue0;
      this.loadAdjustedImage = loadAdjustedImage;
      this.loadImage = loadImage;
      this.parseResponseJson = parseResponseJson;
      this.resetUpdateQueue = resetUpdateQueue;
      this.cancelPendingTask = cancelPendingTask;
      this.logCarouselLayoutCancel = logCarouselLayoutCancel;
      this.prePost = prePost;
      this.updateEventSummaryCode = updateEventSummaryCode;
      this.enqueue = enqueue;
      this.content = content;
      this.adjustNameScheduler = adjustNameScheduler;
      this.logLoginActivity = logLoginActivity;
      this.updateGrid = updateGrid;
      this.updateEventSummaryCode0 = updateEventSummaryCode0;
      this.updateGridArrangement = updateGridArrangement;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Only the constructors set the final kind, so the default branch runs exactly for kind 1.
      switch(this.kind) {
      case 0:
         // Casts the four Object slots and enqueue back to the types the kind 0 constructor
         // stored. Because kind and slot contents are set together, these casts match for every
         // instance.
         return UserProfileLikesTabKt.likesTabContent((LikesState)this.bindRecyclerViewAdapter, (RelationshipState)this.encryptResponse, (PaddingValues)this.prePost, (PreferencesManager)this.updateEventSummaryCode, this.updateAndAdjustImages, this.adjustNameScheduler, this.logAdjustName, (Function4)this.enqueue, this.content, this.logLoginActivity, this.findViewHolderForItemId, this.manageCalendarEvents, this.findItemById, this.scheduleUpdateEventSummaryCode, this.enqueue0, this.loadAdjustedImage, this.loadImage, this.parseResponseJson, this.resetUpdateQueue, this.cancelPendingTask, this.logCarouselLayoutCancel, this.updateGrid, this.updateEventSummaryCode0, this.updateGridArrangement, (Composer)composer, (Integer)changed);
      default:
         // Calls a static accessor on GroupHashTagTruthsScreen, passing the stored screen instance
         // explicitly as the first argument, with the three Function1 slots cast back.
         return GroupHashTagTruthsScreen.access$screenBridge((GroupHashTagTruthsScreen)this.bindRecyclerViewAdapter, (GroupHashTagState)this.encryptResponse, this.logAdjustName, this.updateAndAdjustImages, this.findViewHolderForItemId, this.manageCalendarEvents, this.findItemById, this.scheduleUpdateEventSummaryCode, this.enqueue0, this.loadAdjustedImage, this.loadImage, this.parseResponseJson, this.resetUpdateQueue, this.cancelPendingTask, this.logCarouselLayoutCancel, (Function1)this.prePost, (Function1)this.updateEventSummaryCode, (Function1)this.enqueue, this.content, this.adjustNameScheduler, this.logLoginActivity, this.updateGrid, this.updateEventSummaryCode0, this.updateGridArrangement, (Composer)composer, (Integer)changed);
      }
   }
}
