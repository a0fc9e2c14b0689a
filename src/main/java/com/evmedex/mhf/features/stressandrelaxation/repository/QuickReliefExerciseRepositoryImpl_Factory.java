/*
 * Builds QuickReliefExerciseRepositoryImpl for Dagger from four Providers: the exercise, rate, and
 * exercise-history datasources and the language datasource. create only stores the Providers, and
 * get resolves all four on each call before handing them to newInstance, which calls the
 * constructor. Arguments travel in the same fixed order through the constructor, create, get and
 * newInstance, so any change to the repository's constructor has to be made in all four places.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository;

import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefExerciseDatasource;
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefExerciseHistoryDatasource;
import com.evmedex.mhf.features.stressandrelaxation.datasources.QuickReliefRateDatasource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickReliefExerciseRepositoryImpl_Factory implements Factory<QuickReliefExerciseRepositoryImpl> {
  /**
   * First constructor argument of the repository.
   */
  private final Provider<QuickReliefExerciseDatasource> quickReliefExerciseDatasourceProvider;

  /**
   * Second argument, giving the repository the rating datasource.
   */
  private final Provider<QuickReliefRateDatasource> quickReliefRateDatasourceProvider;

  /**
   * Third argument, typed QuickReliefExerciseHistoryDatasource even though the field name leaves
   * out "Exercise".
   */
  private final Provider<QuickReliefExerciseHistoryDatasource> quickReliefHistoryDatasourceProvider;

  /**
   * Fourth argument, the shared LanguageDatasource from the common data package.
   */
  private final Provider<LanguageDatasource> languageDatasourceProvider;

  private QuickReliefExerciseRepositoryImpl_Factory(
      Provider<QuickReliefExerciseDatasource> quickReliefExerciseDatasourceProvider,
      Provider<QuickReliefRateDatasource> quickReliefRateDatasourceProvider,
      Provider<QuickReliefExerciseHistoryDatasource> quickReliefHistoryDatasourceProvider,
      Provider<LanguageDatasource> languageDatasourceProvider) {
    this.quickReliefExerciseDatasourceProvider = quickReliefExerciseDatasourceProvider;
    this.quickReliefRateDatasourceProvider = quickReliefRateDatasourceProvider;
    this.quickReliefHistoryDatasourceProvider = quickReliefHistoryDatasourceProvider;
    this.languageDatasourceProvider = languageDatasourceProvider;
  }

  @Override
  public QuickReliefExerciseRepositoryImpl get() {
    // Calls the Providers in declaration order, exercise, rate, history, then language, and builds
    // a new repository on every call, so each get gets its own instance.
    return newInstance(quickReliefExerciseDatasourceProvider.get(), quickReliefRateDatasourceProvider.get(), quickReliefHistoryDatasourceProvider.get(), languageDatasourceProvider.get());
  }

  public static QuickReliefExerciseRepositoryImpl_Factory create(
      Provider<QuickReliefExerciseDatasource> quickReliefExerciseDatasourceProvider,
      Provider<QuickReliefRateDatasource> quickReliefRateDatasourceProvider,
      Provider<QuickReliefExerciseHistoryDatasource> quickReliefHistoryDatasourceProvider,
      Provider<LanguageDatasource> languageDatasourceProvider) {
    // Keeps the Providers without calling them, so none of the four datasources is resolved until
    // get.
    return new QuickReliefExerciseRepositoryImpl_Factory(quickReliefExerciseDatasourceProvider, quickReliefRateDatasourceProvider, quickReliefHistoryDatasourceProvider, languageDatasourceProvider);
  }

  public static QuickReliefExerciseRepositoryImpl newInstance(
      QuickReliefExerciseDatasource quickReliefExerciseDatasource,
      QuickReliefRateDatasource quickReliefRateDatasource,
      QuickReliefExerciseHistoryDatasource quickReliefHistoryDatasource,
      LanguageDatasource languageDatasource) {
    // Positional call, so each argument must sit where the repository's constructor expects it,
    // since swapped types would not compile but the order still has to match.
    return new QuickReliefExerciseRepositoryImpl(quickReliefExerciseDatasource, quickReliefRateDatasource, quickReliefHistoryDatasource, languageDatasource);
  }
}
