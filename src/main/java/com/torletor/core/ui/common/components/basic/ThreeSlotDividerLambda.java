/*
 * Replays a BasicComponentsKt.TopAppBarLayout call. The constructor stores the modifier, three
 * slot lambdas, two colour longs, three booleans, a weight, a shape and three flag words. invoke
 * passes them on, with the v0.m_2 from its first argument.
 */
package com.torletor.core.ui.common.components.basic;

import I.p0_2;

public final class ThreeSlotDividerLambda implements He.n_2 {
  public final I0.t_2 modifier;

  public final He.o_2 header;

  public final He.o_2 body;

  public final He.o_2 footer;

  public final long startColor;

  public final long endColor;

  public final boolean enabled;

  public final boolean visible;

  public final float weight;

  public final p0_2 shape;

  public final boolean clip;

  public final int changedFlags;

  public final int changedFlags2;

  public final int defaultFlags;

  public ThreeSlotDividerLambda(I0.t_2 modifier,
      He.o_2 header, He.o_2 body,
      He.o_2 footer, long startColor,
      long endColor, boolean enabled, boolean visible, float weight,
      p0_2 shape, boolean clip, int changedFlags, int changedFlags2,
      int defaultFlags) {
    this.modifier = modifier;
    this.header = header;
    this.body = body;
    this.footer = footer;
    this.startColor = startColor;
    this.endColor = endColor;
    this.enabled = enabled;
    this.visible = visible;
    this.weight = weight;
    this.shape = shape;
    this.clip = clip;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object p1,
      Object p2) {
    // Only the first flag word gets bit 0 forced on, so changedFlags 8 becomes 9. changedFlags2
    // goes through v0.b_2.I as stored, and defaultFlags is passed unchanged.
    int i = v0.b_2.I(this.changedFlags | 1);
    int i2 = v0.b_2.I(this.changedFlags2);
    BasicComponentsKt.TopAppBarLayout(this.modifier, this.header, this.body, this.footer, this.startColor, this.endColor, this.enabled, this.visible, this.weight, this.shape, this.clip, (v0.m_2)p1, i, i2, this.defaultFlags);
    return te.v_2.a;
  }
}
