/*
 * Assembles UserRepositoryImpl objects for Dagger from seven providers: remote and local user data
 * sources, language data, three DAOs and a FirebaseControllerRepository. The constructor is
 * private, so create() is the only way to obtain the factory, and it just stores the providers.
 * Each get() resolves all seven providers and passes the results to newInstance(). newInstance()
 * calls the constructor directly, so callers that already hold the dependencies can skip the
 * providers.
 */
package com.evmedex.mhf.core.common.data.repository;

import com.evmedex.common.domain.repository.FirebaseControllerRepository;
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource;
import com.evmedex.mhf.core.common.data.datasources.LocalUserDataSource;
import com.evmedex.mhf.core.common.data.datasources.RemoteUserDataSource;
import com.evmedex.mhf.core.common.data.local.dao.BilanDao;
import com.evmedex.mhf.core.common.data.local.dao.HydrationHistoryDao;
import com.evmedex.mhf.core.common.data.local.dao.NutritionHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  private final Provider<LocalUserDataSource> localUserDataSourceProvider;

  private final Provider<LanguageDatasource> languageDatasourceProvider;

  /**
   * Supplies the BilanDao that newInstance() passes as the fourth constructor argument, after the
   * language data source.
   */
  private final Provider<BilanDao> bilanProgressDaoProvider;

  private final Provider<HydrationHistoryDao> hydrationHistoryDaoProvider;

  private final Provider<NutritionHistoryDao> nutritionHistoryDaoProvider;

  private final Provider<FirebaseControllerRepository> firebaseControllerRepositoryProvider;

  /**
   * Stores the providers without null checks, so a null provider only fails with a
   * NullPointerException when get() dereferences it.
   */
  private UserRepositoryImpl_Factory(Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<BilanDao> bilanProgressDaoProvider,
      Provider<HydrationHistoryDao> hydrationHistoryDaoProvider,
      Provider<NutritionHistoryDao> nutritionHistoryDaoProvider,
      Provider<FirebaseControllerRepository> firebaseControllerRepositoryProvider) {
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.languageDatasourceProvider = languageDatasourceProvider;
    this.bilanProgressDaoProvider = bilanProgressDaoProvider;
    this.hydrationHistoryDaoProvider = hydrationHistoryDaoProvider;
    this.nutritionHistoryDaoProvider = nutritionHistoryDaoProvider;
    this.firebaseControllerRepositoryProvider = firebaseControllerRepositoryProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, from the remote data source to the FirebaseControllerRepository. If one provider
    // throws, the later ones are never asked and no repository is built.
    return newInstance(remoteUserDataSourceProvider.get(), localUserDataSourceProvider.get(), languageDatasourceProvider.get(), bilanProgressDaoProvider.get(), hydrationHistoryDaoProvider.get(), nutritionHistoryDaoProvider.get(), firebaseControllerRepositoryProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<LanguageDatasource> languageDatasourceProvider,
      Provider<BilanDao> bilanProgressDaoProvider,
      Provider<HydrationHistoryDao> hydrationHistoryDaoProvider,
      Provider<NutritionHistoryDao> nutritionHistoryDaoProvider,
      Provider<FirebaseControllerRepository> firebaseControllerRepositoryProvider) {
    return new UserRepositoryImpl_Factory(remoteUserDataSourceProvider, localUserDataSourceProvider, languageDatasourceProvider, bilanProgressDaoProvider, hydrationHistoryDaoProvider, nutritionHistoryDaoProvider, firebaseControllerRepositoryProvider);
  }

  /**
   * Returns a new UserRepositoryImpl on every call and passes the arguments through in the order
   * they arrive; get() relies on this order when it unpacks the providers.
   */
  public static UserRepositoryImpl newInstance(RemoteUserDataSource remoteUserDataSource,
      LocalUserDataSource localUserDataSource, LanguageDatasource languageDatasource,
      BilanDao bilanProgressDao, HydrationHistoryDao hydrationHistoryDao,
      NutritionHistoryDao nutritionHistoryDao,
      FirebaseControllerRepository firebaseControllerRepository) {
    return new UserRepositoryImpl(remoteUserDataSource, localUserDataSource, languageDatasource, bilanProgressDao, hydrationHistoryDao, nutritionHistoryDao, firebaseControllerRepository);
  }
}
