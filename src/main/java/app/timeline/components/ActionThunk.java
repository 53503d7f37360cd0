/*
 * Defers one of several post, feed, channel-guide, poll and like actions until invoke runs. Each
 * instance holds two untyped objects and a flag. invoke switches on kind, casts the objects to
 * what that action needs and either forwards them to a handler or acts inline, as kinds 4 and 6
 * do. The three constructors differ only in parameter order and never fix kind themselves, so the
 * caller must pass a kind whose casts match the stored objects.
 */
package app.timeline.components;

import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark;
import app.chat.model.MediaItem;
import app.feed.items.PostStatusState;
import app.feeds.managefeeds.FeedRowKt;
import app.navigation.NavHandler;
import app.postactionbar.PostButtonBarKt;
import app.tv2.ChannelGuideExpandableRowKt;
import app.ui.singletons.PollViewKt;
import app.video.player.PostVideoCardKt;

import com.torletor.core.data.models.ChannelGuideItem;

import r0.c0_2;

import te.v_2;

public final class ActionThunk implements He.a_2 {
   // selects which action invoke runs
   public final int kind;
   public final Object first;
   public final Object second;
   public final boolean flag;

   public ActionThunk(Object first, Object second, boolean flag, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flag = flag;
   }

   /**
    * The NavHandler lands in second, which is where kinds 0, 2 and 7 read it from.
    */
   public ActionThunk(boolean flag, NavHandler navHandler, Object first, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.second = navHandler;
      this.first = first;
   }

   public ActionThunk(boolean flag, Object first, Object second, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = PostHeaders.onGroupClickNoTypeEntry(this.flag, (PostStatusState)this.first, (NavHandler)this.second);
            break;
         case 1:
            result = PostVideoCardKt.isAdEligible(this.flag, (PostStatusState)this.first, (He.n_2)this.second);
            break;
         case 2:
            result = PostVideoCardKt.navigateToVideoAction(this.flag, (NavHandler)this.second, (MediaItem)this.first);
            break;
         case 3:
            result = FeedRowKt.onToggleChanged((V0.a_2)this.first, (He.k_2)this.second, this.flag);
            break;
         // Builds a Bookmark from the stored string and flag and passes it to first, then returns
         // the shared v_2.a value rather than any result.
         case 4:
            ((He.k_2)this.first).invoke(new Bookmark((String)this.second, this.flag));
            result = v_2.a;
            break;
         case 5:
            result = ChannelGuideExpandableRowKt.reminderToggleAction((He.n_2)this.first, (ChannelGuideItem)this.second, this.flag);
            break;
         case 6:
            // The flag is tested before state.a, so when it is false the state is not consulted at
            // all and nothing launches.
            r0.C_2 state = (r0.C_2)this.first;
            gg.z_2 scope = (gg.z_2)this.second;
            // launches the close only when the state accepts the Closed value
            if (this.flag && (Boolean)state.a.invoke(r0.D_2.Closed)) {
               gg.C_2.C(scope, null, null, new c0_2(state, null), 3);
            }
            result = v_2.a;
            break;
         case 7:
            result = PollViewKt.navigateToTargetEntry(this.flag, (NavHandler)this.second, (String)this.first);
            break;
         // Any kind above 7, or a negative one, reaches the like toggle.
         default:
            result = PostButtonBarKt.onLikeToggle((He.a_2)this.first, (v0.Z_2)this.second, this.flag);
      }

      return result;
   }
}
