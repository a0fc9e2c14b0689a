/*
 * Supplies ComputeChoiceSelectionSetUseCase, which takes no dependencies. One shared factory
 * object serves every create call, while each get still constructs a new use case.
 */
package com.evmedex.features.nutritionprofile.domain.usecase;

import dagger.internal.Factory;

public final class ComputeChoiceSelectionSetUseCase_Factory implements Factory<ComputeChoiceSelectionSetUseCase> {
  @Override
  public ComputeChoiceSelectionSetUseCase get() {
    return newInstance();
  }

  public static ComputeChoiceSelectionSetUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComputeChoiceSelectionSetUseCase newInstance() {
    return new ComputeChoiceSelectionSetUseCase();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization builds this once, on the first read from create.
     */
    static final ComputeChoiceSelectionSetUseCase_Factory INSTANCE = new ComputeChoiceSelectionSetUseCase_Factory();
  }
}
