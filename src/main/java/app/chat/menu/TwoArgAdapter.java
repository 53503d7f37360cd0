/*
 * A stateless Function2 that casts its arguments to a Composer and an Integer and renders the
 * bottom-sheet content with them.
 */
package app.chat.menu;

import functions.Function2;

import compose.Composer;

public final class TwoArgAdapter implements Function2 {
   @Override
   public final Object invoke(Object composer, Object changed) {
      return ChatMessageBottomSheetComposables.content((Composer) composer, (Integer) changed);
   }
}
