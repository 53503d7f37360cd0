/*
 * Captures every argument of BasicComponentsKt.TruthSearchBar so the call can be replayed later
 * through invoke. The constructor stores the eleven content arguments plus two flag words. invoke
 * casts its first argument to v0.m_2, derives the changed flags, and calls TruthSearchBar with the
 * stored values in their original order, returning te.v_2.a.
 */
package com.torletor.core.ui.common.components.basic;

import I.p0_2;

public final class BasicContentLambda implements He.n_2 {
  public final Object content;

  public final He.k_2 onValueChange;

  public final I0.t_2 textStyle;

  public final boolean enabled;

  public final He.n_2 colors;

  public final He.n_2 interactionSource;

  public final p0_2 shape;

  public final N0.r_2 contentPadding;

  public final He.a_2 leadingIcon;

  public final boolean singleLine;

  public final He.n_2 trailingIcon;

  public final int changedFlags;

  public final int defaultFlags;

  public BasicContentLambda(Object content,
      He.k_2 onValueChange, I0.t_2 textStyle,
      boolean enabled, He.n_2 colors,
      He.n_2 interactionSource,
      p0_2 shape, N0.r_2 contentPadding,
      He.a_2 leadingIcon, boolean singleLine,
      He.n_2 trailingIcon, int changedFlags, int defaultFlags) {
    this.content = content;
    this.onValueChange = onValueChange;
    this.textStyle = textStyle;
    this.enabled = enabled;
    this.colors = colors;
    this.interactionSource = interactionSource;
    this.shape = shape;
    this.contentPadding = contentPadding;
    this.leadingIcon = leadingIcon;
    this.singleLine = singleLine;
    this.trailingIcon = trailingIcon;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object p1,
      Object p2) {
    // Bit 0 of the stored changedFlags is forced on before the value goes through v0.b_2.I; for
    // example, a stored 6 becomes 7. defaultFlags is forwarded unchanged, and the second invoke
    // argument is ignored.
    int i = v0.b_2.I(this.changedFlags | 1);
    BasicComponentsKt.TruthSearchBar(this.content, this.onValueChange, this.textStyle, this.enabled, this.colors, this.interactionSource, this.shape, this.contentPadding, this.leadingIcon, this.singleLine, this.trailingIcon, (v0.m_2)p1, i, this.defaultFlags);
    return te.v_2.a;
  }
}
