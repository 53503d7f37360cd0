/*
 * Captures the nine content arguments and two flag words of a BasicComponentsKt.BoxWithRefresh
 * call so invoke can replay it. The replay uses the v0.m_2 taken from invoke's first argument and
 * returns te.v_2.a.
 */
package com.torletor.core.ui.common.components.basic;

import I.p0_2;

public final class BasicTextFieldLambda implements He.n_2 {
  public final boolean enabled;

  public final He.a_2 onClick;

  public final I0.t_2 textStyle;

  public final I0.f_2 interactionSource;

  public final boolean singleLine;

  public final p0_2 colors;

  public final float start;

  public final float end;

  public final D0.e_2 modifier;

  public final int changedFlags;

  public final int defaultFlags;

  public BasicTextFieldLambda(boolean enabled,
      He.a_2 onClick, I0.t_2 textStyle,
      I0.f_2 interactionSource,
      boolean singleLine, p0_2 colors, float start,
      float end, D0.e_2 modifier, int changedFlags,
      int defaultFlags) {
    this.enabled = enabled;
    this.onClick = onClick;
    this.textStyle = textStyle;
    this.interactionSource = interactionSource;
    this.singleLine = singleLine;
    this.colors = colors;
    this.start = start;
    this.end = end;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object p1,
      Object p2) {
    // The flag handling matches the other replay lambdas: changedFlags | 1 goes through v0.b_2.I,
    // so a stored 4 becomes 5. p2 is not used.
    int i = v0.b_2.I(this.changedFlags | 1);
    BasicComponentsKt.BoxWithRefresh(this.enabled, this.onClick, this.textStyle, this.interactionSource, this.singleLine, this.colors, this.start, this.end, this.modifier, (v0.m_2)p1, i, this.defaultFlags);
    return te.v_2.a;
  }
}
