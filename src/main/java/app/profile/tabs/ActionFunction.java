/*
 * Holds the arguments of one of eight calls that take a Composer, in six untyped fields, and
 * replays that call when invoked with a Composer and a changed Integer. Each typed constructor
 * fixes kind, and the generic constructor takes kind from its caller. invoke switches on kind,
 * casts the fields back to the types that call expects and forwards them. Kinds 1, 2, 5 and 6
 * return Unit.INSTANCE; the other branches return the callee's result. All fields are final, so an
 * instance never changes after construction.
 */
package app.profile.tabs;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.Modifier;

import app.chat.model.MediaItem;

import app.discover.HashTagsTabUiState;

import app.predictions2.PredictionComponentsKt;

import app.time.Timestamp;

import app.ui.prediction.CreateAccountEnterOtpViewModelKeys;

import app.ui.prediction.PredictionSectionKt;

import app.common.media.MediaGridKt;

import app.common.media.MediaLayout;

import app.profile.MediaState;

import app.discover2.DiscoverSearchHashTagsTabKt;

import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity;
import com.torletor.core.data.models.predictions.PredictionCategory;
import com.torletor.core.data.models.predictions.PredictionSubCategory;

import ui.preferences.PreferenceRowKt;
import ui.preferences.TextAlignment;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionFunction implements Function2 {
   // Selects which composable call this instance forwards to.
   public final int kind;
   /**
    * The six slots hold different types for different kinds, so a slot's name says nothing about
    * its content. Each constructor decides which argument lands in which slot, and invoke must
    * read the same slot back for that kind.
    */
   public final Object jsonName;
   public final Object loadAdjustedImage;
   public final Object logActivity;
   public final Object loginAttemptState;
   public final Object serverReceivedTimestampValue;
   public final Object updateEventSummaryCode;

   /**
    * Kind 5: invoke hands these to PreferenceRow in this same parameter order, click callback
    * first, then a D0.e_2, the modifier, padding, alignment and a second D0.e_2.
    */
   public ActionFunction(final Function0 serverReceivedTimestampValue, final D0.e_2 updateEventSummaryCode, final Modifier loginAttemptState, final PaddingValues logActivity, final TextAlignment jsonName, final D0.e_2 loadAdjustedImage, final int flags) {
      this.kind = 5;
      this.serverReceivedTimestampValue = serverReceivedTimestampValue;
      this.updateEventSummaryCode = updateEventSummaryCode;
      this.loginAttemptState = loginAttemptState;
      this.logActivity = logActivity;
      this.jsonName = jsonName;
      this.loadAdjustedImage = loadAdjustedImage;
   }

   /**
    * Kind 4: the list state goes into loginAttemptState and the padding into logActivity, the
    * reverse of the generic constructor's slot order. invoke reads them the same way, so the
    * hashtag content still receives state, list state, padding, two Function0 callbacks and a
    * Function1.
    */
   public ActionFunction(final HashTagsTabUiState updateEventSummaryCode, final LazyListState loginAttemptState, final PaddingValues logActivity, final Function0 serverReceivedTimestampValue, final Function0 loadAdjustedImage, final Function1 jsonName) {
      this.kind = 4;
      this.updateEventSummaryCode = updateEventSummaryCode;
      this.loginAttemptState = loginAttemptState;
      this.logActivity = logActivity;
      this.serverReceivedTimestampValue = serverReceivedTimestampValue;
      this.loadAdjustedImage = loadAdjustedImage;
      this.jsonName = jsonName;
   }

   /**
    * Kind 6: the Function3 lands in loginAttemptState and the Set in loadAdjustedImage. invoke
    * reassembles them into predictionSection's order: keys, modifier, set, change callback,
    * Function3, slot.
    */
   public ActionFunction(final CreateAccountEnterOtpViewModelKeys updateEventSummaryCode, final Modifier logActivity, final Set loadAdjustedImage, final Function1 jsonName, final Function3 loginAttemptState, final D0.e_2 serverReceivedTimestampValue, final int flags) {
      this.kind = 6;
      this.updateEventSummaryCode = updateEventSummaryCode;
      this.logActivity = logActivity;
      this.loadAdjustedImage = loadAdjustedImage;
      this.jsonName = jsonName;
      this.loginAttemptState = loginAttemptState;
      this.serverReceivedTimestampValue = serverReceivedTimestampValue;
   }

   /**
    * Serves kind 0, kind 3 and the default branch, none of which a typed constructor sets.
    * Arguments are stored in slot order, and those branches read the slots in that order. For kind
    * 0, for example, that is a MediaState, PaddingValues, Function3, Function1, Function2 and
    * Function0. A kind of 7 or -1 reaches the default branch and is read as media grid arguments.
    */
   public ActionFunction(final Object updateEventSummaryCode, final Object logActivity, final Object loginAttemptState, final Object jsonName, final Object loadAdjustedImage, final Object serverReceivedTimestampValue, final int kind) {
      this.kind = kind;
      this.updateEventSummaryCode = updateEventSummaryCode;
      this.logActivity = logActivity;
      this.loginAttemptState = loginAttemptState;
      this.jsonName = jsonName;
      this.loadAdjustedImage = loadAdjustedImage;
      this.serverReceivedTimestampValue = serverReceivedTimestampValue;
   }

   /**
    * Kind 1: three strings, a modifier, a timestamp and a Function2 slot, read back in this order
    * for the event details header.
    */
   public ActionFunction(final String updateEventSummaryCode, final String logActivity, final String loginAttemptState, final Modifier jsonName, final Timestamp serverReceivedTimestampValue, final Function2 loadAdjustedImage, final int flags) {
      this.kind = 1;
      this.updateEventSummaryCode = updateEventSummaryCode;
      this.logActivity = logActivity;
      this.loginAttemptState = loginAttemptState;
      this.jsonName = jsonName;
      this.serverReceivedTimestampValue = serverReceivedTimestampValue;
      this.loadAdjustedImage = loadAdjustedImage;
   }

   /**
    * Kind 2: the item list, the selected category and subcategory, two selection callbacks and a
    * modifier, read back in this order for the filter chips row.
    */
   public ActionFunction(final List updateEventSummaryCode, final PredictionCategory logActivity, final PredictionSubCategory loginAttemptState, final Function1 jsonName, final Function1 loadAdjustedImage, final Modifier serverReceivedTimestampValue, final int flags) {
      this.kind = 2;
      this.updateEventSummaryCode = updateEventSummaryCode;
      this.logActivity = logActivity;
      this.loginAttemptState = loginAttemptState;
      this.jsonName = jsonName;
      this.loadAdjustedImage = loadAdjustedImage;
      this.serverReceivedTimestampValue = serverReceivedTimestampValue;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         // Kinds 0, 3, 4 and the default branch pass the changed Integer on as received.
         return UserProfileMediaTab.MediaTabBody$lambda$12((MediaState)this.updateEventSummaryCode, (PaddingValues)this.logActivity, (Function3)this.loginAttemptState, (Function1)this.jsonName, (Function2)this.loadAdjustedImage, (Function0)this.serverReceivedTimestampValue, (Composer)composer, (Integer)changed);
      case 1: {
         String text = (String)this.updateEventSummaryCode;
         String secondText = (String)this.logActivity;
         String thirdText = (String)this.loginAttemptState;
         Modifier modifier = (Modifier)this.jsonName;
         Timestamp timestamp = (Timestamp)this.serverReceivedTimestampValue;
         Function2 slot = (Function2)this.loadAdjustedImage;
         ((Integer)changed).intValue();
         PredictionComponentsKt.eventDetailsHeader(text, secondText, thirdText, modifier, timestamp, slot, (Composer)composer, v0.b_2.I(196609));
         // The call's outcome is not returned; this branch always yields Unit.INSTANCE.
         return Unit.INSTANCE;
      }
      case 2: {
         List items = (List)this.updateEventSummaryCode;
         PredictionCategory category = (PredictionCategory)this.logActivity;
         PredictionSubCategory subCategory = (PredictionSubCategory)this.loginAttemptState;
         Function1 onCategorySelected = (Function1)this.jsonName;
         Function1 onSubCategorySelected = (Function1)this.loadAdjustedImage;
         Modifier modifier = (Modifier)this.serverReceivedTimestampValue;
         ((Integer)changed).intValue();
         PredictionComponentsKt.predictionFilterChipsRow(items, category, subCategory, onCategorySelected, onSubCategorySelected, modifier, (Composer)composer, v0.b_2.I(196609));
         return Unit.INSTANCE;
      }
      case 3:
         // Reads the generic slots in constructor order: activity, string, a v0.Z0_2 value, media
         // item, string and a v0.Z_2 value.
         return FullscreenVideoActivity.fullScreenVideoFor$lambda$2((FullscreenVideoActivity)this.updateEventSummaryCode, (String)this.logActivity, (v0.Z0_2)this.loginAttemptState, (MediaItem)this.jsonName, (String)this.loadAdjustedImage, (v0.Z_2)this.serverReceivedTimestampValue, (Composer)composer, (Integer)changed);
      case 4:
         // Reading loginAttemptState before logActivity restores the list state to second place
         // and the padding to third, matching the kind 4 constructor.
         return DiscoverSearchHashTagsTabKt.hashtagsTabContentSlot$lambda$8$lambda$7$lambda$5((HashTagsTabUiState)this.updateEventSummaryCode, (LazyListState)this.loginAttemptState, (PaddingValues)this.logActivity, (Function0)this.serverReceivedTimestampValue, (Function0)this.loadAdjustedImage, (Function1)this.jsonName, (Composer)composer, (Integer)changed);
      case 5: {
         Function0 onClick = (Function0)this.serverReceivedTimestampValue;
         D0.e_2 firstSlot = (D0.e_2)this.updateEventSummaryCode;
         Modifier modifier = (Modifier)this.loginAttemptState;
         PaddingValues padding = (PaddingValues)this.logActivity;
         TextAlignment alignment = (TextAlignment)this.jsonName;
         D0.e_2 secondSlot = (D0.e_2)this.loadAdjustedImage;
         ((Integer)changed).intValue();
         PreferenceRowKt.PreferenceRow(onClick, firstSlot, modifier, padding, alignment, secondSlot, (Composer)composer, v0.b_2.I(1573249));
         return Unit.INSTANCE;
      }
      case 6: {
         CreateAccountEnterOtpViewModelKeys keys = (CreateAccountEnterOtpViewModelKeys)this.updateEventSummaryCode;
         Modifier modifier = (Modifier)this.logActivity;
         Set items = (Set)this.loadAdjustedImage;
         Function1 onChange = (Function1)this.jsonName;
         Function3 itemContent = (Function3)this.loginAttemptState;
         D0.e_2 slot = (D0.e_2)this.serverReceivedTimestampValue;
         ((Integer)changed).intValue();
         PredictionSectionKt.predictionSection(keys, modifier, items, onChange, itemContent, slot, (Composer)composer, v0.b_2.I(221569));
         return Unit.INSTANCE;
      }
      default:
         // Every kind outside 0 to 6 lands here, so the media grid call is also the fallback for
         // an unexpected kind. With non-matching slots, these casts throw ClassCastException.
         return MediaGridKt.composeMediaGridItems((List)this.updateEventSummaryCode, (Map)this.logActivity, (MediaLayout)this.loginAttemptState, (Function1)this.jsonName, (Function1)this.loadAdjustedImage, (Function1)this.serverReceivedTimestampValue, (Composer)composer, (Integer)changed);
      }
   }
}
