package com.torletor.app.ts;

/**
 * Fills the injected fields of the given TruthActivity (its own and those of BaseActivity); the
 * activity component implements it.
 */
public interface TruthActivity_GeneratedInjector {
  void injectTruthActivity(TruthActivity truthActivity);
}
