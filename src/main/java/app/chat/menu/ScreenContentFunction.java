/*
 * Captures every argument of one composable call and replays it when invoked with a Composer and
 * an Integer changed mask, the shape of a composable restart lambda. The fields are positional
 * slots whose meaning depends on kind, and each constructor fills them in its own order. Kinds 0
 * and 3 pass the captured changed and defaults through along with the incoming mask. Kinds 1, 2
 * and the default branch drop the incoming mask's value. They pass the captured changed, with its
 * lowest bit set, through ComposeHelpers.updateChangedFlags. For example, a captured changed of 6
 * becomes 6 | 1 = 7 before that call.
 */
package app.chat.menu;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import app.predictions.ui.GameLayout;
import app.predictions.ui.GolfLeaderboardCardKt;

import app.video.bottomsheet.VideoSettingsSheetKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.torletor.core.data.models.ChatType;
import com.torletor.core.data.models.predictions.SportingEventData$GolfEventData;

import androidx.compose.material.ModalBottomSheetState;

import java.util.List;

import app.chat.model.ChatMessageWithDeliveryInfo;

import compose.ComposeHelpers;
import compose.Composer;

import buttons.ButtonSize;
import buttons.ButtonStyle;
import buttons.TruthButtonKt;

import app.runtime.ComposableLambda;

import runtime.Function;
import runtime.Unit;

import sizing.DpSizeValue;

import ui.Modifier;

public final class ScreenContentFunction implements Function2 {
   /**
    * Picks the branch in invoke. Kind 4 and any value not listed reach the default
    * golf-leaderboard branch.
    */
   public final int kind;
   public final Object subject;
   public final Object detail;
   public final Object action;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final Object extra;
   /**
    * Declared as Function, but each branch casts it differently: Function1 in kind 0 and the
    * default, ComposableLambda in kind 1, Function0 in kind 3, and ImageVector in kind 2.
    */
   public final Object content;
   public final Object trailing;
   public final int changed;
   public final int defaults;

   /**
    * Fixes kind 4. The layout goes into action, the list into extra, the callback into content and
    * the modifier into trailing, matching the default branch's casts.
    */
   public ScreenContentFunction(SportingEventData$GolfEventData golfEventData, String str, GameLayout golfLeaderboardLayouts, boolean firstFlag, boolean secondFlag, List list, Function1 function1, Modifier modifier, int changed, int defaults) {
      this.kind = 4;
      this.subject = golfEventData;
      this.detail = str;
      this.action = golfLeaderboardLayouts;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.extra = list;
      this.content = function1;
      this.trailing = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Used for kinds 0, 1 and 3, with kind passed in. The caller must put objects in the slots the
    * chosen branch casts, because nothing is checked until invoke.
    */
   public ScreenContentFunction(Object subject, Object detail, boolean firstFlag, boolean secondFlag, Function0 action, Object extra, Object trailing, Function content, int changed, int defaults, int kind) {
      this.kind = kind;
      this.subject = subject;
      this.detail = detail;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.action = action;
      this.extra = extra;
      this.trailing = trailing;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Fixes kind 2. Note the cross-over: the modifier goes into extra, the size into trailing, the
    * icon into content and the click handler into action.
    */
   public ScreenContentFunction(String text, ButtonStyle buttonStyle, Modifier modifier, DpSizeValue dpSizeValue, boolean firstFlag, boolean secondFlag, ImageVector imageVector, Function0 onClick, int changed, int defaults) {
      this.kind = 2;
      this.subject = text;
      this.detail = buttonStyle;
      this.extra = modifier;
      this.trailing = dpSizeValue;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.content = imageVector;
      this.action = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object input, Object flags) {
      switch (this.kind) {
         case 0:
            ChatMessageWithDeliveryInfo chatMessageWithDeliveryInfo = (ChatMessageWithDeliveryInfo)this.subject;
            ChatType chatType = (ChatType)this.detail;
            Function0 primaryAction = (Function0)this.action;
            Function0 secondaryAction = (Function0)this.extra;
            Function0 tertiaryAction = (Function0)this.trailing;
            Function1 menuCallback = (Function1)this.content;
            // Passes captured changed and defaults plus the caller's mask as a separate last
            // argument, and returns showChatMenu's result as is.
            return ChatMenuBottomSheetContent.showChatMenu(chatMessageWithDeliveryInfo, chatType, this.firstFlag, this.secondFlag, primaryAction, secondaryAction, tertiaryAction, menuCallback, this.changed, this.defaults, (Composer)input, ((Integer)flags).intValue());
         case 1:
            ButtonStyle buttonStyle = (ButtonStyle)this.subject;
            ButtonSize buttonSize = (ButtonSize)this.detail;
            Function0 onClick = (Function0)this.action;
            DpSizeValue dpSizeValue = (DpSizeValue)this.extra;
            Modifier modifier = (Modifier)this.trailing;
            ComposableLambda composableLambda = (ComposableLambda)this.content;
            Composer composer = (Composer)input;
            ((Integer)flags).intValue();
            // Returns Unit.INSTANCE instead of the layout call's result.
            TruthButtonKt.TruthButtonLayout(buttonStyle, buttonSize, this.firstFlag, this.secondFlag, onClick, dpSizeValue, modifier, composableLambda, composer, ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
         case 2:
            String str = (String)this.subject;
            ButtonStyle buttonStyle2 = (ButtonStyle)this.detail;
            Modifier modifier2 = (Modifier)this.extra;
            DpSizeValue dpSizeValue2 = (DpSizeValue)this.trailing;
            ImageVector imageVector = (ImageVector)this.content;
            Function0 onSmallClick = (Function0)this.action;
            Composer composer2 = (Composer)input;
            ((Integer)flags).intValue();
            TruthButtonKt.SmallButton(str, buttonStyle2, modifier2, dpSizeValue2, this.firstFlag, this.secondFlag, imageVector, onSmallClick, composer2, ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
         case 3:
            Modifier modifier3 = (Modifier)this.subject;
            ModalBottomSheetState composeStateReader = (ModalBottomSheetState)this.detail;
            Function0 firstCallback = (Function0)this.action;
            Function0 secondCallback = (Function0)this.extra;
            Function0 thirdCallback = (Function0)this.trailing;
            Function0 fourthCallback = (Function0)this.content;
            // Like kind 0, it forwards the captured changed, the defaults and the live mask, and
            // returns the sheet's result.
            return VideoSettingsSheetKt.videoSettingsSheet(modifier3, composeStateReader, this.firstFlag, this.secondFlag, firstCallback, secondCallback, thirdCallback, fourthCallback, this.changed, this.defaults, (Composer)input, ((Integer)flags).intValue());
         default:
            // The default branch reads content as the item-click callback and trailing as the
            // modifier, as stored by the kind 4 constructor.
            SportingEventData$GolfEventData golfEventData = (SportingEventData$GolfEventData)this.subject;
            String str2 = (String)this.detail;
            GameLayout golfLeaderboardLayouts = (GameLayout)this.action;
            List list = (List)this.extra;
            Function1 onItemClick = (Function1)this.content;
            Modifier modifier4 = (Modifier)this.trailing;
            Composer composer3 = (Composer)input;
            ((Integer)flags).intValue();
            GolfLeaderboardCardKt.golfLeaderboardCard(golfEventData, str2, golfLeaderboardLayouts, this.firstFlag, this.secondFlag, list, onItemClick, modifier4, composer3, ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
      }
   }
}
