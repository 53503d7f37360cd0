/*
 * Captures the arguments of one of three composable calls so they can run later as a two-argument
 * function of a Composer and a changed-flags Integer. Each constructor fixes variant to 0, 1 or 2
 * and spreads its arguments over shared Object fields. invoke casts them back from the same
 * positions and forwards them with the composer and flags appended. Field names do not track
 * content: direction holds a Function1 in variants 0 and 2 but a MessageDirection in variant 1.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;

import app.chat.model.ChatMessageWithDeliveryInfo;
import app.chat.model.SelectableItem;
import app.groups.GroupProfileViewModelKeys;
import messaging.inbox.screen.ChatsListScreenKt;
import app.messaging.inbox.MessagesInboxState;

import com.torletor.core.data.models.MessageDirection;
import com.torletor.app.features.messaging.composables.MessageRowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ChatBinder implements Function2 {
   public final int variant;
   public final Object dataA;
   public final boolean enabled;
   public final Function0 callback;
   public final Object direction;
   public final Object dataB;
   public final Object listB;

   public ChatBinder(GroupProfileViewModelKeys keys, boolean enabled, SelectableItem item, List items, Function0 callback, Function1 onSelect) {
      this.variant = 0;
      this.dataA = keys;
      this.enabled = enabled;
      this.dataB = item;
      this.listB = items;
      this.callback = callback;
      this.direction = onSelect;
   }

   /**
    * dataB and listB hold the two Function2 arguments here, in the same order the call in case 1
    * reads them back.
    */
   public ChatBinder(boolean enabled, ChatMessageWithDeliveryInfo message, Function2 first, Function2 second, Function0 callback, MessageDirection direction) {
      this.variant = 1;
      this.enabled = enabled;
      this.dataA = message;
      this.dataB = first;
      this.listB = second;
      this.callback = callback;
      this.direction = direction;
   }

   public ChatBinder(boolean enabled, Function0 callback, MessagesInboxState.ChatsList chats, Function1 onSelect, Function1 onAction, Function0 onDismiss) {
      this.variant = 2;
      this.enabled = enabled;
      this.callback = callback;
      this.dataA = chats;
      this.direction = onSelect;
      this.dataB = onAction;
      this.listB = onDismiss;
   }

   /**
    * composer must be a Composer and changed an Integer, or the cast throws ClassCastException.
    * The callee's return value is passed back as is.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      switch (this.variant) {
         case 0:
            result = AvatarCarouselKt.avatarCarouselMetric((GroupProfileViewModelKeys)this.dataA, this.enabled, (SelectableItem)this.dataB, (List)this.listB, this.callback, (Function1)this.direction, (Composer)composer, (Integer)changed);
            break;
         case 1:
            result = MessageRowKt.ContactModal(this.enabled, (ChatMessageWithDeliveryInfo)this.dataA, (Function2)this.dataB, (Function2)this.listB, this.callback, (MessageDirection)this.direction, (Composer)composer, (Integer)changed);
            break;
         // Variant 2 lands here. The chats list, the two Function1 handlers and the dismiss
         // Function0 are read from dataA, direction, dataB and listB respectively.
         default:
            result = ChatsListScreenKt.chatsListScaffoldEntry(this.enabled, this.callback, (MessagesInboxState.ChatsList)this.dataA, (Function1)this.direction, (Function1)this.dataB, (Function0)this.listB, (Composer)composer, (Integer)changed);
      }

      return result;
   }
}
