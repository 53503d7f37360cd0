/*
 * Turns one captured MutableState into a Function0 whose result depends on switchingField. Many
 * cases pass the state to a named helper; others read the value and cast, wrap or convert it. Case
 * 5 flips a Boolean in place, and cases 16 to 18 require a non-null value. Each invocation reads
 * the state again, so the result follows the latest value.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import app.actionbar.ContentBuilder;

import app.ads.ui.AdViewKt;

import app.alertsummary.TruthSummaryBodyKt;

import app.common.media.MediaGridKt;

import app.compose.callbacks.QuoteTruthSummaryKt;

import app.groups.hashtag.GroupHashTagTruthsScreen;

import app.predictions.eventdetails.EventDetailsScreenKt;

import app.profile.components2.UserProfileSubHeaderKt;

import app.timeline.components.QuoteTruthKt;

import app.timeline.components.TruthHeaders;

import app.timeline.components.TruthStatusKt;

import app.ui.singletons.TruthTextBody;

import checks.NullChecks;

import com.torletor.app.features.messaging.composables.MessageRowKt;

import feed.FeedState;

import lazylayout.LazyScopeHolder;

import mutes.tabs.ui.MutedConversationsTabKt;

import node.NonNullValue;

import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class StateValueSupplier implements Function0 {

   // Selects which value is produced from the captured state
   public final int switchingField;

  /**
   * The type of the stored value differs by case and is checked only by the casts in invoke; a
   * mismatch throws ClassCastException.
   */
  public final MutableState state;


  public StateValueSupplier(MutableState state, int switchingField) {
  this.switchingField = switchingField;
  this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (this.switchingField) {
        case 0:
      return TruthNavDrawerKt.drawerStateLambda(this.state);
        case 1:
            return TruthNavDrawerKt.drawerVisibilityLambda(this.state);
        case 2:
            return MutedConversationsTabKt.mutedStateLambda(this.state);
        case 3: return  TruthSummaryBodyKt.summaryStateLambda(this.state);
        // The stored value must be a Function1, and each call wraps it in a new j_2.
        case 4: return new K.j_2((Function1) this.state.getValue());
        case 5:
            // Reads, negates and writes back the Boolean, so repeated calls alternate between true
            // and false; a null value would throw on unboxing.
            this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
            return Unit.INSTANCE;
        case 6:
            return new LazyScopeHolder((Function1)this.state.getValue());
        case 7:
            // The state holds a Function0 rather than the feed state itself; it is called on every
            // invoke and its result is cast to FeedState.
            return (FeedState)((Function0)this.state.getValue()).invoke();
        case 8:
            return QuoteTruthKt.quoteStateLambda(this.state);
        case 9:
            return QuoteTruthKt.quoteVisibilityLambda(this.state);
        case 10:
            return TruthHeaders.headerStateLambda(this.state);
        case 11:
            return TruthHeaders.headerVisibilityLambda(this.state);
        case 12:
            return TruthStatusKt.statusStateLambda(this.state);
        case 13: {
            State listState = this.state;
            // The only branch that checks the state reference for null, returning null instead of
            // throwing.
            return listState != null ? (List) listState.getValue() : null;
        }
        case 14:
            return (Boolean) this.state.getValue();
        case 15:
            return  MessageRowKt.messageStateLambda(this.state);
        case 16: {
            // Cases 16, 17 and 18 share this logic: a null value calls throwIllegalState, and the
            // throw that follows ensures the method cannot fall through and return null even if
            // that helper returns.
            NonNullValue value = (NonNullValue) this.state.getValue();
            if (value == null) {
                NullChecks.throwIllegalState("Required value was null.");
                throw new KotlinNothingValueException();
            }
            return value;
        }
        case 17: {
            NonNullValue value = (NonNullValue) this.state.getValue();
            if (value == null) {
                NullChecks.throwIllegalState("Required value was null.");
                throw new KotlinNothingValueException();
            }
            return value;
        }
        case 18: {
            NonNullValue value = (NonNullValue) this.state.getValue();
            if (value == null) {
                NullChecks.throwIllegalState("Required value was null.");
                throw new KotlinNothingValueException();
            }
            return value;
        }
        case 19:
            // Accepts any Number, so an Integer 3 becomes 3.0f.
            return ((Number)this.state.getValue()).floatValue();
        case 20:
             // The stored value must be a Function1, and each call wraps it in a new
             // ContentBuilder.
             return new ContentBuilder((Function1)this.state.getValue());
        case 21:
            return  GroupHashTagTruthsScreen.hashtagStateLambda(this.state);
        case 22:
           return QuoteTruthSummaryKt.quoteSummaryStateLambda(this.state);
        case 23:
            return EventDetailsScreenKt.eventStateLambda(this.state);
        case 24:
            return AdViewKt.adStateLambda(this.state);
         case 25:     return  AdViewKt.adVisibilityLambda(this.state);
        case 26: return MediaGridKt.gridStateLambda(this.state);
        case 27: return UserProfileSubHeaderKt.profileStateLambda(this.state);
        case 28: return UserProfileSubHeaderKt.profileVisibilityLambda(this.state);

           // Any selector above 28 or below 0 is sent to bodyStateLambda.
           default:
            return  TruthTextBody.bodyStateLambda(this.state);
    }
  }
}
