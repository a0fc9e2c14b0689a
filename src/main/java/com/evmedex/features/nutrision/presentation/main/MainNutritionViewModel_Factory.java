/*
 * Builds MainNutritionViewModel, which takes no dependencies. The factory therefore keeps no
 * state, and create returns one shared instance from the lazily initialized InstanceHolder. Each
 * get() still constructs a new view model.
 */
package com.evmedex.features.nutrision.presentation.main;

import dagger.internal.Factory;

public final class MainNutritionViewModel_Factory implements Factory<MainNutritionViewModel> {
  @Override
  public MainNutritionViewModel get() {
    return newInstance();
  }

  public static MainNutritionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainNutritionViewModel newInstance() {
    return new MainNutritionViewModel();
  }

  private static final class InstanceHolder {
    static final MainNutritionViewModel_Factory INSTANCE = new MainNutritionViewModel_Factory();
  }
}
