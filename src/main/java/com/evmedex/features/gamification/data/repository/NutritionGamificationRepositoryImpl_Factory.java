/*
 * Supplies NutritionGamificationRepositoryImpl objects to Dagger, wiring a nutrition data source,
 * the XP progress data source and Android SharedPreferences into the repository constructor.
 * create() stores the three providers, get() resolves them in field order and passes the values to
 * newInstance(), which calls the constructor by position. Each get() produces a new repository,
 * and the providers themselves are never null-checked here.
 */
package com.evmedex.features.gamification.data.repository;

import android.content.SharedPreferences;

import com.evmedex.features.gamification.data.datasource.NutritionGamificationDataSource;
import com.evmedex.features.gamification.data.datasource.XPPointProgressDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NutritionGamificationRepositoryImpl_Factory implements Factory<NutritionGamificationRepositoryImpl> {
  private final Provider<NutritionGamificationDataSource> nutritionGamificationDataSourceProvider;

  private final Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private; create() is the only entry point, and a null provider passed there is detected only
   * as a NullPointerException when get() dereferences it.
   */
  private NutritionGamificationRepositoryImpl_Factory(
      Provider<NutritionGamificationDataSource> nutritionGamificationDataSourceProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.nutritionGamificationDataSourceProvider = nutritionGamificationDataSourceProvider;
    this.xpPointProgressDataSourceProvider = xpPointProgressDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NutritionGamificationRepositoryImpl get() {
    return newInstance(nutritionGamificationDataSourceProvider.get(), xpPointProgressDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static NutritionGamificationRepositoryImpl_Factory create(
      Provider<NutritionGamificationDataSource> nutritionGamificationDataSourceProvider,
      Provider<XPPointProgressDataSource> xpPointProgressDataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NutritionGamificationRepositoryImpl_Factory(nutritionGamificationDataSourceProvider, xpPointProgressDataSourceProvider, sharedPreferencesProvider);
  }

  /**
   * The parameters follow the constructor order exactly; because the three types differ, any
   * mismatch between this call and the constructor fails to compile.
   */
  public static NutritionGamificationRepositoryImpl newInstance(
      NutritionGamificationDataSource nutritionGamificationDataSource,
      XPPointProgressDataSource xpPointProgressDataSource, SharedPreferences sharedPreferences) {
    return new NutritionGamificationRepositoryImpl(nutritionGamificationDataSource, xpPointProgressDataSource, sharedPreferences);
  }
}
