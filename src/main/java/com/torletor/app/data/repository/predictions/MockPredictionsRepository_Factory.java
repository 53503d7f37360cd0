/*
 * Hands out MockPredictionsRepository objects, which need no dependencies, through one shared
 * factory instance.
 */
package com.torletor.app.data.repository.predictions;

import app.predictions3.MockPredictionsRepository;

import oe.d_2;

public final class MockPredictionsRepository_Factory implements d_2 {
  @Override
  public MockPredictionsRepository get() {
    return newInstance();
  }

  public static MockPredictionsRepository_Factory create() {
    // The holder class is initialised on first use of INSTANCE, which the JVM does once and
    // thread-safely, so every create() returns the same factory.
    return SingletonHolder.INSTANCE;
  }

  public static MockPredictionsRepository newInstance() {
    return new MockPredictionsRepository();
  }

  public abstract static class SingletonHolder {
    static final MockPredictionsRepository_Factory INSTANCE = new MockPredictionsRepository_Factory();
  }
}
