/*
 * Produces SetFavoritesUseCase objects: create stores a MapRepository provider, and every get
 * resolves that provider and passes the repository through newInstance into the constructor.
 */
package com.evmedex.features.home.domain.usecase;

import com.evmedex.features.home.domain.repository.MapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetFavoritesUseCase_Factory implements Factory<SetFavoritesUseCase> {
  private final Provider<MapRepository> mapRepositoryProvider;

  private SetFavoritesUseCase_Factory(Provider<MapRepository> mapRepositoryProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public SetFavoritesUseCase get() {
    // Returns a new use case per call; only the provider decides whether the repository behind it
    // is shared.
    return newInstance(mapRepositoryProvider.get());
  }

  public static SetFavoritesUseCase_Factory create(Provider<MapRepository> mapRepositoryProvider) {
    return new SetFavoritesUseCase_Factory(mapRepositoryProvider);
  }

  public static SetFavoritesUseCase newInstance(MapRepository mapRepository) {
    return new SetFavoritesUseCase(mapRepository);
  }
}
