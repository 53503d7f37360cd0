/*
 * Adapts CropAvatarComposables.cropComposable to Function4 by casting four untyped arguments in
 * order, so an argument of the wrong type throws ClassCastException.
 */
package app.compose.adapters;

import kotlin.jvm.functions.Function4;

import v0.m_2;

import x.j_2;

public final class Function4Adapter implements Function4 {
   @Override
   public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
      return CropAvatarComposables.cropComposable((j_2) p0, (a4.j_2) p1, (m_2) p2, (Integer) p3);
   }
}
