/*
 * Packs a navigation handler and a post's state into a no-argument Kotlin function that runs one
 * of many post-related actions with those two values when invoked. The kind number picks the
 * action: a single switch in invoke maps each value to a static function on one of several
 * component classes, always passing owner first and model second. All three fields are final and
 * set once, so each instance runs the same action with the same pair every time it is invoked.
 */
package app.alertsummary;

import app.timeline.components.PostRepliedToKt;
import app.timeline.components.PostStatusKt;
import app.timeline.components.QuotePostKt;
import app.timeline.components.PostDetailInfoRowKt;
import app.messaging.VerticalStatusOverlayKt;
import app.feed.items.PostStatusState;
import app.ui.singletons.StaticPostWithImagesKt;
import app.compose.callbacks.QuotePostSummaryKt;
import app.navigation.NavHandler;

import kotlin.jvm.functions.Function0;

public final class ThunkFactory implements Function0 {
   // Selects which action this instance runs.
   public final int kind;
   public final NavHandler owner;
   public final PostStatusState model;

   /**
    * This form takes no kind and fixes it at 13, so invoke runs PostRepliedToKt.replyAllAction.
    */
   public ThunkFactory(NavHandler owner, PostStatusState model) {
      this.kind = 13;
      this.model = model;
      this.owner = owner;
   }

   /**
    * Any int is accepted. Values 0 to 19 reach a named case, and every other value, including
    * negatives, takes the default branch.
    */
   public ThunkFactory(NavHandler owner, PostStatusState model, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.model = model;
   }

   @Override
   public final Object invoke() {
      // Whatever the chosen function returns is passed back unchanged as invoke's result.
      switch (kind) {
         case 0:
            return PostSummaryBodyKt.openAccountProfile(this.owner, this.model);
         case 1:
            return PostSummaryBodyKt.openStatusAuthor(this.owner, this.model);
         case 2:
            return PostSummaryBodyKt.openStatusDetail(this.owner, this.model);
         case 3:
            return PostSummaryBodyKt.openAuthorProfile(this.owner, this.model);
         case 4:
            return QuotePostKt.openQuotedStatusAction(this.owner, this.model);
         case 5:
            return QuotePostKt.openStatusMedia(this.owner, this.model);
         case 6:
            return QuotePostKt.openStatusLink(this.owner, this.model);
         case 7:
            return QuotePostKt.openStatusComments(this.owner, this.model);
         case 8:
            return QuotePostKt.openStatusLikesAction(this.owner, this.model);
         case 9:
            return QuotePostKt.openStatusProfileAction(this.owner, this.model);
         case 10:
            return PostDetailInfoRowKt.dispatchSecondaryAction(this.owner, this.model);
         case 11:
            return PostDetailInfoRowKt.dispatchTertiaryAction(this.owner, this.model);
         case 12:
            return PostDetailInfoRowKt.dispatchPrimaryAction(this.owner, this.model);
         case 13:
            return PostRepliedToKt.replyAllAction(this.owner, this.model);
         case 14:
            return PostStatusKt.openStatusDetailFromAction(this.owner, this.model);
         case 15:
            return PostStatusKt.openStatusDetail(this.owner, this.model);
         case 16:
            return PostStatusKt.openStatusReport(this.owner, this.model);
         case 17:
            return VerticalStatusOverlayKt.onReplyClick(this.owner, this.model);
         case 18:
            return VerticalStatusOverlayKt.onRepostClick(this.owner, this.model);
         case 19:
            return QuotePostSummaryKt.openStatus(this.owner, this.model);
         // Kind 20 and any value outside 0..19 end here and call
         // StaticPostWithImagesKt.statusClick.
         default:
            return StaticPostWithImagesKt.statusClick(this.owner, this.model);
      }
   }
}
