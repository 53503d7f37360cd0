/*
 * Two-variant slot lambda whose constructor overload fixes the id. The O1_2 overload sets 0, and
 * invoke then calls BasicComponentsKt.ScrollingTopAppBar. The D0.e_2 overload sets 1, and invoke
 * then calls PredictionComponentsKt.PredictionContent. Both variants share loosely typed fields,
 * so invoke casts each one back to the type the chosen overload stored.
 */
package com.torletor.core.ui.common.components.basic;

import E.O1_2;

import I.p0_2;

import P0.S_2;

import app.prediction.PredictionComponentsKt;

public final class DividerSlotLambda implements He.n_2 {
  public final int id;

  public final Object modifier;

  public final I0.t_2 content;

  public final te.c_2 content2;

  public final te.c_2 content3;

  public final Object content4;

  public final long shape;

  public final long color;

  public DividerSlotLambda(O1_2 modifier,
      I0.t_2 content, He.o_2 shape,
      He.o_2 color,
      p0_2 content2, long content3,
      long content4, int id) {
    this.id = 0;
    this.modifier = modifier;
    this.content = content;
    // Field names differ from parameter names. The shape and color lambdas go to content2 and
    // content3, the two longs go to shape and color, and the p0_2 goes to content4. invoke reads
    // them back using this same mapping.
    this.content2 = shape;
    this.content3 = color;
    this.shape = content3;
    this.color = content4;
    this.content4 = content2;
  }

  /**
   * Uses the same field mapping as the other constructor, with the S_2 style stored in content4.
   */
  public DividerSlotLambda(D0.e_2 modifier,
      I0.t_2 content, He.n_2 shape,
      He.n_2 color, S_2 content2,
      long content3, long content4, int id) {
    this.id = 1;
    this.modifier = modifier;
    this.content = content;
    this.content2 = shape;
    this.content3 = color;
    this.content4 = content2;
    this.shape = content3;
    this.color = content4;
  }

  @Override
  public final Object invoke(Object p1,
      Object p2) {
    int i;
    switch (this.id) {
      case 0: {
        O1_2 scrollBehavior = (O1_2)this.modifier;
        He.o_2 firstSlot = (He.o_2)this.content2;
        He.o_2 secondSlot = (He.o_2)this.content3;
        p0_2 padding = (p0_2)this.content4;
        v0.m_2 composer = (v0.m_2)p1;
        // The composer comes from p1, and the flag value is a fixed constant: 385 here and 1 in
        // the other branch. It is not derived from stored flags as in the other replay lambdas.
        i = v0.b_2.I(385);
        BasicComponentsKt.ScrollingTopAppBar(scrollBehavior, this.content, firstSlot, secondSlot, this.shape, this.color, padding, composer, i);
        break;
      }
      default: {
        D0.e_2 lambda = (D0.e_2)this.modifier;
        He.n_2 firstSlot = (He.n_2)this.content2;
        He.n_2 secondSlot = (He.n_2)this.content3;
        S_2 style = (S_2)this.content4;
        v0.m_2 composer = (v0.m_2)p1;
        i = v0.b_2.I(1);
        PredictionComponentsKt.PredictionContent(lambda, this.content, firstSlot, secondSlot, style, this.shape, this.color, composer, i);
        break;
      }
    }
    return te.v_2.a;
  }
}
