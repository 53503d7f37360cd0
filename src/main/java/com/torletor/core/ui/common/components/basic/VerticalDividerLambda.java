/*
 * Replays a DividersKt.VerticalDivider call with the stored modifier, enabled flag, width and
 * thickness. Unlike the horizontal variant, it carries no default-flags word.
 */
package com.torletor.core.ui.common.components.basic;

public final class VerticalDividerLambda implements He.n_2 {
  public final I0.t_2 modifier;

  public final boolean enabled;

  public final long width;

  public final float thickness;

  public final int changedFlags;

  public VerticalDividerLambda(I0.t_2 modifier,
      boolean enabled, long width, float thickness,
      int changedFlags) {
    this.modifier = modifier;
    this.enabled = enabled;
    this.width = width;
    this.thickness = thickness;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object p1,
      Object p2) {
    // Bit 0 of changedFlags is set before v0.b_2.I, so a stored 2 becomes 3. The second invoke
    // argument is ignored.
    int i = v0.b_2.I(this.changedFlags | 1);
    DividersKt.VerticalDivider(this.modifier, this.enabled, this.width, this.thickness, (v0.m_2)p1, i);
    return te.v_2.a;
  }
}
