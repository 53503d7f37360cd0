/*
 * Pairs a Function1 delegate with a MutableState in a one-argument handler, and variant chooses
 * how an incoming value updates the state or reaches the delegate. The two constructors differ
 * only in parameter order. Cases 0, 3, 4 and the default hand both captured objects plus the cast
 * value to a top-level function. Cases 1 and 2 work on the state directly.
 */
package app.lambdas;

import androidx.compose.runtime.MutableState;

import app.common.media.MediaGridKt;
import app.follow.FollowButtonKt;
import app.profile.components2.UserProfileSubHeaderKt;
import app.video.player.PendingRequestsEvent;

import com.torletor.app.features.profile.ProfileAction;
import com.torletor.core.data.models.MediaAttachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import q1.N_2;

public final class ValueHandler implements Function1 {
   public final int variant;
   public final Function1 delegate;
   public final MutableState stateHolder;

   public ValueHandler(Function1 delegate, MutableState stateHolder, int variant) {
      this.variant = variant;
      this.delegate = delegate;
      this.stateHolder = stateHolder;
   }

   public ValueHandler(MutableState stateHolder, Function1 delegate, int variant) {
      this.variant = variant;
      this.stateHolder = stateHolder;
      this.delegate = delegate;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0: {
            PendingRequestsEvent event = (PendingRequestsEvent)value;
            return AvatarCarouselKt.onPendingRequestsEvent(this.delegate, this.stateHolder, event);
         }
         // The state is written before the delegate runs, so a delegate that reads stateHolder
         // already sees the new result.
         case 1: {
            N_2 result = (N_2)value;
            this.stateHolder.setValue(result);
            this.delegate.invoke(result);
            return Unit.INSTANCE;
         }
         // Does nothing while stateHolder holds null. Otherwise the packed long from the position
         // is looked up through current.b, and the returned Integer goes to the delegate without a
         // null check.
         case 2: {
            O0.b_2 position = (O0.b_2)value;
            N_2 current = (N_2)this.stateHolder.getValue();
            if (current != null) {
               long packed = position.a;
               Integer index = current.b.g(packed);
               this.delegate.invoke(index);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            boolean checked = (Boolean)value;
            return FollowButtonKt.onFollowToggled(this.delegate, this.stateHolder, checked);
         }
         case 4: {
            MediaAttachment attachment = (MediaAttachment)value;
            return MediaGridKt.onMediaClick(this.delegate, this.stateHolder, attachment);
         }
         // Variant 5 and any unmatched number treat the value as a ProfileAction.
         default: {
            ProfileAction action = (ProfileAction)value;
            return UserProfileSubHeaderKt.onProfileAction(this.delegate, this.stateHolder, action);
         }
      }
   }
}
