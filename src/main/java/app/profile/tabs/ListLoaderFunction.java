/*
 * Captures the ten arguments of either the profile media tab content call or the chat bottom bar
 * call, and replays it when invoked with a Composer and a changed Integer. The two constructors
 * fix kind at 0 and 1. invoke passes every stored value, including both ints, in the exact order
 * its constructor received them. Only the Object and raw Function slots need casts; the boolean,
 * the Function0 and Function1 fields and the ints keep their declared types.
 */
package app.profile.tabs;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;

import app.chat.compose.ChatState;

import app.profile.MediaState;

import app.messaging.composables.ChatBottomBarKt;

public final class ListLoaderFunction implements Function2 {
   // Selects which composable call this instance forwards to.
   public final int kind;
   /**
    * Slots whose type differs between kinds are declared Object or Function: enqueue holds padding
    * or a Function1, bindRecyclerViewAdapter a Function2 or a Modifier, and loadAdjustedImage a
    * Function3 or a Function1.
    */
   public final Object bindRecyclerViewAdapter;
   public final boolean cancelPendingTask;
   public final Object enqueue;
   public final Function0 findViewHolderForItemId;
   public final Function loadAdjustedImage;
   public final Function1 logActivity;
   public final Object manageCalendarEvents;
   public final Function0 onConfigChange;
   public final int updateGridArrangement;
   public final int updateGridArrangement0;

   /**
    * Kind 0: media state and padding first, then the boolean, two Function0 callbacks, a
    * Function3, a Function1, a Function2 and the two ints.
    */
   public ListLoaderFunction(final MediaState manageCalendarEvents, final PaddingValues enqueue, final boolean cancelPendingTask, final Function0 onConfigChange, final Function0 findViewHolderForItemId, final Function3 loadAdjustedImage, final Function1 logActivity, final Function2 bindRecyclerViewAdapter, final int updateGridArrangement, final int updateGridArrangement0) {
      this.kind = 0;
      this.manageCalendarEvents = manageCalendarEvents;
      this.enqueue = enqueue;
      this.cancelPendingTask = cancelPendingTask;
      this.onConfigChange = onConfigChange;
      this.findViewHolderForItemId = findViewHolderForItemId;
      this.loadAdjustedImage = loadAdjustedImage;
      this.logActivity = logActivity;
      this.bindRecyclerViewAdapter = bindRecyclerViewAdapter;
      this.updateGridArrangement = updateGridArrangement;
      this.updateGridArrangement0 = updateGridArrangement0;
   }

   /**
    * Kind 1: the boolean moves to second place and two Function1 callbacks follow it, so enqueue
    * holds a Function1 here where kind 0 keeps padding in it.
    */
   public ListLoaderFunction(final ChatState manageCalendarEvents, final boolean cancelPendingTask, final Function1 logActivity, final Function1 enqueue, final Function0 onConfigChange, final Function0 findViewHolderForItemId, final Function1 loadAdjustedImage, final Modifier bindRecyclerViewAdapter, final int updateGridArrangement, final int updateGridArrangement0) {
      this.kind = 1;
      this.manageCalendarEvents = manageCalendarEvents;
      this.cancelPendingTask = cancelPendingTask;
      this.logActivity = logActivity;
      this.enqueue = enqueue;
      this.onConfigChange = onConfigChange;
      this.findViewHolderForItemId = findViewHolderForItemId;
      this.loadAdjustedImage = loadAdjustedImage;
      this.bindRecyclerViewAdapter = bindRecyclerViewAdapter;
      this.updateGridArrangement = updateGridArrangement;
      this.updateGridArrangement0 = updateGridArrangement0;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // kind is set only by the two constructors and is final, so the default branch runs exactly
      // for kind 1.
      switch(this.kind) {
      case 0:
         // The changed Integer goes on as received, and the callee's result is returned unchanged.
         return UserProfileMediaTab.mediaTabContent((MediaState)this.manageCalendarEvents, (PaddingValues)this.enqueue, this.cancelPendingTask, this.onConfigChange, this.findViewHolderForItemId, (Function3)this.loadAdjustedImage, this.logActivity, (Function2)this.bindRecyclerViewAdapter, this.updateGridArrangement, this.updateGridArrangement0, (Composer)composer, (Integer)changed);
      default:
         // Casts enqueue and loadAdjustedImage to Function1 and bindRecyclerViewAdapter to
         // Modifier, the types the kind 1 constructor stored there.
         return ChatBottomBarKt.chatBottomBar((ChatState)this.manageCalendarEvents, this.cancelPendingTask, this.logActivity, (Function1)this.enqueue, this.onConfigChange, this.findViewHolderForItemId, (Function1)this.loadAdjustedImage, (Modifier)this.bindRecyclerViewAdapter, this.updateGridArrangement, this.updateGridArrangement0, (Composer)composer, (Integer)changed);
      }
   }
}
