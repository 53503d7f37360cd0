/*
 * Replays a DividersKt.HorizontalDivider call with the stored modifier, enabled flag, width and
 * thickness, using the v0.m_2 taken from invoke's first argument.
 */
package com.torletor.core.ui.common.components.basic;

public final class HorizontalDividerLambda implements He.n_2 {
  public final I0.t_2 modifier;

  public final boolean enabled;

  public final long width;

  public final float thickness;

  public final int changedFlags;

  public final int defaultFlags;

  public HorizontalDividerLambda(I0.t_2 modifier,
      boolean enabled, long width, float thickness,
      int changedFlags, int defaultFlags) {
    this.modifier = modifier;
    this.enabled = enabled;
    this.width = width;
    this.thickness = thickness;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object p1,
      Object p2) {
    // changedFlags gets bit 0 set before v0.b_2.I, so a stored 0 becomes 1. defaultFlags passes
    // through unchanged.
    int i = v0.b_2.I(this.changedFlags | 1);
    DividersKt.HorizontalDivider(this.modifier, this.enabled, this.width, this.thickness, (v0.m_2)p1, i, this.defaultFlags);
    return te.v_2.a;
  }
}
