/*
 * Zero-argument action whose behaviour is chosen by id. With 0 it calls action.a(0) and then the
 * optional next callback. With 1 it delegates to RemovableImagePreviewKt.removeAction, and any
 * other id delegates to ProfileScaffoldKt.refreshAction.
 */
package com.torletor.core.ui.common.components.basic;

import app.common.media.RemovableImagePreviewKt;

import app.profile.components.ProfileScaffoldKt;

public final class ClickActionChain implements He.a_2 {
  public final int id;

  public final V0.a_2 action;

  public final He.a_2 next;

  public ClickActionChain(V0.a_2 action,
      He.a_2 next, int id) {
    this.id = id;
    this.action = action;
    this.next = next;
  }

  @Override
  public final Object invoke() {
    switch (this.id) {
      case 0: {
        this.action.a(0);
        // next may be null, in which case only action.a(0) runs.
        He.a_2 next = this.next;
        if (next != null) {
          next.invoke();
        }
        return te.v_2.a;
      }
      case 1:
        return RemovableImagePreviewKt.removeAction(this.action, this.next);
      default:
        return ProfileScaffoldKt.refreshAction(this.action, this.next);
    }
  }
}
