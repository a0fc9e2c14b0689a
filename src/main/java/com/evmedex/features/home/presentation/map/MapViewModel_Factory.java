/*
 * Builds MapViewModel objects for Dagger from four use-case providers: create stores the
 * providers, and each get call asks every provider for a value and hands the results to
 * newInstance, which runs the MapViewModel constructor. Beyond those four final references the
 * factory keeps no state, so whether two view models share a use case depends only on how each
 * provider behaves.
 */
package com.evmedex.features.home.presentation.map;

import com.evmedex.features.home.domain.usecase.GetFavoritesUseCase;
import com.evmedex.features.home.domain.usecase.GetMapPlacesUseCase;
import com.evmedex.features.home.domain.usecase.GetPlacesDetailsUseCase;
import com.evmedex.features.home.domain.usecase.SetFavoritesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<GetMapPlacesUseCase> getMapPlacesUseCaseProvider;

  private final Provider<GetPlacesDetailsUseCase> getPlacesDetailsUseCaseProvider;

  private final Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  private final Provider<SetFavoritesUseCase> setFavoritesUseCaseProvider;

  /**
   * Private, so instances come only from create; each provider is stored as given, and none is
   * called until get runs.
   */
  private MapViewModel_Factory(Provider<GetMapPlacesUseCase> getMapPlacesUseCaseProvider,
      Provider<GetPlacesDetailsUseCase> getPlacesDetailsUseCaseProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      Provider<SetFavoritesUseCase> setFavoritesUseCaseProvider) {
    this.getMapPlacesUseCaseProvider = getMapPlacesUseCaseProvider;
    this.getPlacesDetailsUseCaseProvider = getPlacesDetailsUseCaseProvider;
    this.getFavoritesUseCaseProvider = getFavoritesUseCaseProvider;
    this.setFavoritesUseCaseProvider = setFavoritesUseCaseProvider;
  }

  @Override
  public MapViewModel get() {
    // Providers are read in the order the MapViewModel constructor takes its arguments; if one
    // throws, the later ones are not asked and no view model is built.
    return newInstance(getMapPlacesUseCaseProvider.get(), getPlacesDetailsUseCaseProvider.get(), getFavoritesUseCaseProvider.get(), setFavoritesUseCaseProvider.get());
  }

  public static MapViewModel_Factory create(
      Provider<GetMapPlacesUseCase> getMapPlacesUseCaseProvider,
      Provider<GetPlacesDetailsUseCase> getPlacesDetailsUseCaseProvider,
      Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      Provider<SetFavoritesUseCase> setFavoritesUseCaseProvider) {
    return new MapViewModel_Factory(getMapPlacesUseCaseProvider, getPlacesDetailsUseCaseProvider, getFavoritesUseCaseProvider, setFavoritesUseCaseProvider);
  }

  /**
   * Lets code that already holds the four use cases build a MapViewModel directly, without going
   * through providers.
   */
  public static MapViewModel newInstance(GetMapPlacesUseCase getMapPlacesUseCase,
      GetPlacesDetailsUseCase getPlacesDetailsUseCase, GetFavoritesUseCase getFavoritesUseCase,
      SetFavoritesUseCase setFavoritesUseCase) {
    return new MapViewModel(getMapPlacesUseCase, getPlacesDetailsUseCase, getFavoritesUseCase, setFavoritesUseCase);
  }
}
