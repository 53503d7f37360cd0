/*
 * Click handler for a FollowersFilter entry. It first reports the item to onAction, then passes
 * the scope and a new ScrollToItemCoroutine for state and index to gg.C_2.C.
 */
package com.torletor.core.ui.common.components.basic;

import app.followers.FollowersFilter;

public final class ClickWithScopeAction implements He.a_2 {
  public final He.k_2 onAction;

  public final FollowersFilter item;

  public final gg.z_2 scope;

  public final K.E_2 state;

  public final int index;

  public ClickWithScopeAction(He.k_2 onAction,
      FollowersFilter item, gg.z_2 scope,
      K.E_2 state, int index) {
    this.onAction = onAction;
    this.item = item;
    this.scope = scope;
    this.state = state;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    this.onAction.invoke(this.item);
    // onAction has already returned by this point. A new coroutine object is created on every
    // click.
    gg.C_2.C(this.scope, null, null, new ScrollToItemCoroutine(this.state, this.index, null), 3);
    return te.v_2.a;
  }
}
