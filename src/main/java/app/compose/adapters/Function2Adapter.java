/*
 * Adapts CropAvatarComposables.contentComposable to Function2 by casting the composer and the
 * Integer change flags before the call.
 */
package app.compose.adapters;

import kotlin.jvm.functions.Function2;

import v0.m_2;

public final class Function2Adapter implements Function2 {
   @Override
   public final Object invoke(Object p0, Object p1) {
      return CropAvatarComposables.contentComposable((m_2) p0, (Integer) p1);
   }
}
