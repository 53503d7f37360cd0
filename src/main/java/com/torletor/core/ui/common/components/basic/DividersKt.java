package com.torletor.core.ui.common.components.basic;

import app.theme2.ComponentColors;

import v0.s0_2;

import x.L_2;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public abstract class DividersKt {
  // Default thickness for both dividers when none is given.
  public static final float DividerThickness;

  static {
    DividerThickness = 1;
  }

  public static final void HorizontalDivider(I0.t_2 modifier, boolean enabled, long width, float thickness, v0.m_2 it, int changed, int defaultFlags) {
    v0.q_2 composer = (v0.q_2)it;
    composer.c0(-1625251456);
    // Each parameter owns a 3-bit slot above bit 0: modifier 1-3, enabled 4-6, width 7-9,
    // thickness 10-12. 2/16/128/1024 mark unchanged, twice those mark changed, and 6/0x30/0xc00
    // mark defaulted.
    int modifierDefault = defaultFlags & 1;
    int $dirty;
    I0.t_2 currentModifier;
    if (modifierDefault != 0) {
      $dirty = changed | 6;
      currentModifier = modifier;
    } else if ((changed & 6) == 0) {
      currentModifier = modifier;
      $dirty = (composer.f(modifier) ? 4 : 2) | changed;
    } else {
      currentModifier = modifier;
      $dirty = changed;
    }
    int enabledDefault = defaultFlags & 2;
    int $dirty1;
    if (enabledDefault != 0) {
      $dirty1 = $dirty | 0x30;
    } else {
      $dirty1 = $dirty | (composer.g(enabled) ? 32 : 16);
    }
    // width carries the colour. When defaulted it is marked unchanged, and its slot is cleared
    // once the default is read.
    int $dirty2 = $dirty1 | ((defaultFlags & 4) == 0 && composer.e(width) ? 256 : 128);
    int thicknessDefault = defaultFlags & 8;
    if (thicknessDefault != 0) {
      $dirty2 |= 0xc00;
    } else if ((changed & 0xc00) == 0) {
      $dirty2 |= composer.c(thickness) ? 2048 : 1024;
    }
    boolean resolvedEnabled = true;
    // Runs the body unless the inputs are unchanged and the composer allows skipping.
    if (composer.R($dirty2 & 1, ($dirty2 & 0x493) != 1170)) {
      composer.W();
      // With bit 0 of changed set and A() false, the passed values are kept and no defaults are
      // recomputed.
      if ((changed & 1) != 0 && !composer.A()) {
        composer.U();
        if ((defaultFlags & 4) != 0) {
          $dirty2 &= ~0x380;
        }
      } else {
        if (modifierDefault != 0) {
          currentModifier = I0.q_2.a;
        }
        if (enabledDefault == 0) {
          resolvedEnabled = enabled;
        }
        if ((defaultFlags & 4) != 0) {
          width = getDefaultDividerColor(composer);
          $dirty2 &= ~0x380;
        }
        if (thicknessDefault != 0) {
          thickness = DividerThickness;
        }
        enabled = resolvedEnabled;
      }
      composer.q();
      if (v0.r_2.f()) {
        v0.r_2.i("com.torletor.core.ui.common.components.basic.HorizontalDivider (Dividers.kt:34)");
      }
      // $dirty2 >> 3 & 0xe moves enabled's slot to bits 1-3, and << 3 & 0x70 moves modifier's slot
      // to bits 4-6, matching the callee's argument order.
      androidx.compose.animation.b_2.e(enabled, currentModifier, L_2.a(null, null, 15), L_2.i(null, null, 15), null,
          D0.f_2.e(1461460568, new DividerContent(thickness, 1, width), composer), composer, $dirty2 >> 3 & 0xe | 0x30d80 | $dirty2 << 3 & 0x70, 16);
      if (v0.r_2.f()) {
        v0.r_2.h();
      }
    } else {
      composer.U();
    }
    s0_2 scope = composer.t();
    if (scope != null) {
      // Stores the resolved values with the original changed and defaultFlags.
      scope.d = new HorizontalDividerLambda(currentModifier, enabled, width, thickness, changed, defaultFlags);
    }
  }

  public static final void VerticalDivider(I0.t_2 modifier, boolean enabled, long width, float thickness, v0.m_2 it, int changed) {
    v0.q_2 composer = (v0.q_2)it;
    composer.c0(87659374);
    // 0xcb0 marks the enabled, width and thickness slots as fixed, so only modifier is checked for
    // change.
    int $dirty = ((changed & 6) == 0 ? changed | (composer.f(modifier) ? 4 : 2) : changed) | 0xcb0;
    if (composer.R($dirty & 1, ($dirty & 0x493) != 1170)) {
      composer.W();
      int $dirty2;
      if ((changed & 1) != 0 && !composer.A()) {
        composer.U();
        $dirty2 = $dirty & ~0x380;
      } else {
        // Outside the restart branch, the passed enabled, width and thickness are always replaced
        // by true, the default colour and DividerThickness.
        width = getDefaultDividerColor(composer);
        thickness = DividerThickness;
        $dirty2 = $dirty & ~0x380;
        enabled = true;
      }
      composer.q();
      if (v0.r_2.f()) {
        v0.r_2.i("com.torletor.core.ui.common.components.basic.VerticalDivider (Dividers.kt:56)");
      }
      androidx.compose.animation.b_2.e(enabled, modifier, L_2.d(null, null, 15), L_2.l(null, null, 15), null,
          D0.f_2.e(-1558288826, new DividerContent(thickness, 0, width), composer), composer, 0x30d86 | $dirty2 << 3 & 0x70, 16);
      if (v0.r_2.f()) {
        v0.r_2.h();
      }
    } else {
      composer.U();
    }
    s0_2 scope = composer.t();
    if (scope != null) {
      scope.d = new VerticalDividerLambda(modifier, enabled, width, thickness, changed);
    }
  }

  // Needs the composer because ComponentColors.getDivider takes it.
  public static final long getDefaultDividerColor(v0.m_2 $composer) {
    if (v0.r_2.f()) {
      v0.r_2.i("com.torletor.core.ui.common.components.basic.<get-defaultDividerColor> (Dividers.kt:26)");
    }
    long color = ComponentColors.getDivider($composer);
    if (v0.r_2.f()) {
      v0.r_2.h();
    }
    return color;
  }
}
