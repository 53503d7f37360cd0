/*
 * Exposes the message bottom sheet's screen content as a stored composable lambda.
 */
package app.chat.menu

import androidx.compose.runtime.Composable

object ChatMessageBottomSheetComposables {

  val ChatMessageBottomSheetContent: @Composable () -> Unit = {
    ChatMessageBottomSheetScreen.Content()
  }

}
