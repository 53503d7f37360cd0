/*
 * A one-argument function chosen by kind. Kind 0 maps a bottom-sheet UI state to its state key.
 * Any other kind builds the bottom-sheet view model from a SavedStateHandle.
 */
package app.chat.menu;

import functions.Function1;

import androidx.lifecycle.SavedStateHandle;

public final class ResultFunction implements Function1 {

   public final int kind;

   public ResultFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.kind) {
         case 0:
            return ChatMessageBottomSheet.stateKey((ChatMessageBottomSheetUiState) input);
         default:
            return ChatMessageBottomSheetViewModel.create((SavedStateHandle) input);
      }
   }
}
