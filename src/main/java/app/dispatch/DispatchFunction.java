/*
 * A one-argument callback that captures a target, a flag and an argument and branches on kind.
 * Kinds 0 and 2 and the default branch take a DisposableScope as input. Kind 1 takes a semantics
 * scope and registers paging accessibility actions. Kind 0 forwards to the app-state handler, and
 * kind 2 builds a GIF player effect. The default branch registers a navigation handler on a
 * back-stack entry and returns a disposal task.
 */
package app.dispatch;

import appstate.AppStateManager;

import app.compose.textfield.DisposeTask;

import feedlist.FeedListAction;
import feedlist.FeedListState;

import navhost.NavigationHandler;

import app.video.gifplayer.GifPlayerKt;

import functions.Function1;

import reflection.KProperty1;

import navigation.AuthRepository;
import navigation.NavBackStackEntry;

import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import semantics.AccessibilityAction;
import semantics.SemanticsHelper;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;
import semantics.SemanticsPropertyReceiver;
import semantics.SemanticsScope;

import runtime.Unit;

import compose.ComposeThemeState;
import compose.DisposableScope;

public final class DispatchFunction implements Function1 {
   public final int kind;
   public final Object target;
   public final boolean flag;
   public final Object argument;

   public DispatchFunction(Object target, boolean flag, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
      this.argument = argument;
   }

   /**
    * Same slots as the first constructor, with the flag passed first.
    */
   public DispatchFunction(boolean flag, Object target, Object argument, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.target = target;
      this.argument = argument;
   }

   @Override public final Object invoke(Object input) {
      switch (this.kind) {
         case 0:
            return AppStateManagerImpl.Companion.handleState((AuthRepository) target, flag, (AppStateManager) argument, (DisposableScope) input);
         case 1:
            FeedListState state = (FeedListState) target;
            CoroutineScope coroutineScope = (CoroutineScope) argument;
            SemanticsScope semanticsScope = (SemanticsScope) input;
            // The flag picks the axis. True registers page-up and page-down actions, built as
            // FeedListAction modes 0 and 1. False registers page-left and page-right with modes 2
            // and 3. Each action has a null label.
            if (flag) {
               FeedListAction action = new FeedListAction(coroutineScope, state, 0);
               KProperty1[] delegatedProperties = SemanticsHelper.properties;
               SemanticsPropertyKey key = SemanticsProperties.pageUp;
               AccessibilityAction accessibilityAction = new AccessibilityAction(null, action);
               SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) semanticsScope;
               semanticsPropertyReceiver.set(key, accessibilityAction);
               FeedListAction action2 = new FeedListAction(coroutineScope, state, 1);
               semanticsPropertyReceiver.set(SemanticsProperties.pageDown, new AccessibilityAction(null, action2));
            } else {
               FeedListAction action3 = new FeedListAction(coroutineScope, state, 2);
               KProperty1[] delegatedProperties2 = SemanticsHelper.properties;
               SemanticsPropertyKey key2 = SemanticsProperties.pageLeft;
               AccessibilityAction accessibilityAction2 = new AccessibilityAction(null, action3);
               SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) semanticsScope;
               semanticsPropertyReceiver2.set(key2, accessibilityAction2);
               FeedListAction action4 = new FeedListAction(coroutineScope, state, 3);
               semanticsPropertyReceiver2.set(SemanticsProperties.pageRight, new AccessibilityAction(null, action4));
            }
            return Unit.INSTANCE;
         case 2:
            return GifPlayerKt.createPlayerEffect(flag, (ExoPlayer) target, (ComposeThemeState) argument, (DisposableScope) input);
         default:
            // Covers kind 3 and any unlisted kind. The handler is added to the entry owner's
            // registry right away, and the returned DisposeTask holds that same entry and handler.
            NavBackStackEntry navBackStackEntry = (NavBackStackEntry) target;
            List list = (List) argument;
            DisposableScope effectScope = (DisposableScope) input;
            NavigationHandler navigationHandler = new NavigationHandler(flag, list, navBackStackEntry);
            navBackStackEntry.owner.registry.add(navigationHandler);
            return new DisposeTask(5, navBackStackEntry, navigationHandler);
      }
   }
}
