/*
 * Exposes CropAvatarComposables.emptyComposable as a no-argument Kotlin function and returns its
 * result unchanged.
 */
package app.compose.adapters;

import kotlin.jvm.functions.Function0;

public final class Function0Adapter implements Function0 {
   @Override
   public final Object invoke() {
      return CropAvatarComposables.emptyComposable();
   }
}
