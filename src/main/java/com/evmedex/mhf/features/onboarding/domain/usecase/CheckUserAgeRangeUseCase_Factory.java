/*
 * Supplies CheckUserAgeRangeUseCase, which needs no dependencies, so the factory holds no state
 * and a single instance is shared.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase;

import dagger.internal.Factory;

public final class CheckUserAgeRangeUseCase_Factory implements Factory<CheckUserAgeRangeUseCase> {
  @Override
  public CheckUserAgeRangeUseCase get() {
    return newInstance();
  }

  public static CheckUserAgeRangeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckUserAgeRangeUseCase newInstance() {
    return new CheckUserAgeRangeUseCase();
  }

  /**
   * Loaded on the first create call, so INSTANCE is built lazily and only once; get still returns
   * a new use case each time.
   */
  private static final class InstanceHolder {
    static final CheckUserAgeRangeUseCase_Factory INSTANCE = new CheckUserAgeRangeUseCase_Factory();
  }
}
