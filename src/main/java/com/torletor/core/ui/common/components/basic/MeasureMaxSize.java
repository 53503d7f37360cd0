/*
 * Lambda that passes a C1.f_2 built from maxSize to the stored content. id decides only which
 * trace label is recorded: 0 tags the call as MeasureMaxHeight, and any other id tags it as
 * MeasureMaxWidth. Otherwise both branches run the same steps. They decide from the changed bits
 * whether to run, bracket the content call with v0.r_2.i and v0.r_2.h when v0.r_2.f() is true, or
 * call U() instead.
 */
package com.torletor.core.ui.common.components.basic;

public final class MeasureMaxSize implements He.n_2 {
  public final int id;

  public final D0.e_2 content;

  public final float maxSize;

  public MeasureMaxSize(D0.e_2 content,
      float maxSize, int id) {
    this.id = id;
    this.content = content;
    this.maxSize = maxSize;
  }

  @Override
  public final Object invoke(Object p1,
      Object p2) {
    int id = this.id;
    v0.m_2 composer = (v0.m_2)p1;
    int changed = (Integer)p2;
    switch (id) {
      case 0: {
        // shouldRun is false only when the low two bits of changed equal 2. For example, changed 2
        // or 6 gives false, while 0, 1 or 3 gives true. Bit 0 is passed separately as skipFlag.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        v0.q_2 composerImpl = (v0.q_2)composer;
        if (composerImpl.R(skipFlag, shouldRun)) {
          if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.core.ui.common.components.basic.MeasureMaxHeight.<anonymous>.<anonymous>.<anonymous> (MeasuredMaxSize.kt:63)");
          }
          C1.f_2 size = new C1.f_2(this.maxSize);
          Integer noChanges = 0;
          // content receives the size, the same composer, and 0 as its own changed value.
          this.content.invoke(size, composerImpl, noChanges);
          if (v0.r_2.f()) {
            v0.r_2.h();
          }
        } else {
          // When R returns false, content is never invoked and U() runs instead.
          composerImpl.U();
        }
        return te.v_2.a;
      }
      default: {
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        v0.q_2 composerImpl = (v0.q_2)composer;
        if (composerImpl.R(skipFlag, shouldRun)) {
          if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.core.ui.common.components.basic.MeasureMaxWidth.<anonymous>.<anonymous>.<anonymous> (MeasuredMaxSize.kt:31)");
          }
          C1.f_2 size = new C1.f_2(this.maxSize);
          Integer noChanges = 0;
          this.content.invoke(size, composerImpl, noChanges);
          if (v0.r_2.f()) {
            v0.r_2.h();
          }
        } else {
          composerImpl.U();
        }
        return te.v_2.a;
      }
    }
  }
}
