/*
 * Provides SplashViewModel to the Dagger graph from two use cases. create stores their providers,
 * get resolves both, and newInstance passes the results to the constructor. Resolution waits until
 * get is called.
 */
package com.evmedex.mhf.features.onboarding.presentation.spalsh;

import com.evmedex.common.domain.usecases.GetIsContentLoadUseCase;
import com.evmedex.common.domain.usecases.LoadContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<GetIsContentLoadUseCase> getIsContentLoadUseCaseProvider;

  private final Provider<LoadContentUseCase> loadContentUseCaseProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SplashViewModel_Factory(Provider<GetIsContentLoadUseCase> getIsContentLoadUseCaseProvider,
      Provider<LoadContentUseCase> loadContentUseCaseProvider) {
    this.getIsContentLoadUseCaseProvider = getIsContentLoadUseCaseProvider;
    this.loadContentUseCaseProvider = loadContentUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // A fresh view model is built on every call. The content-load check provider is asked first,
    // then the content loader, in the constructor's parameter order.
    return newInstance(getIsContentLoadUseCaseProvider.get(), loadContentUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<GetIsContentLoadUseCase> getIsContentLoadUseCaseProvider,
      Provider<LoadContentUseCase> loadContentUseCaseProvider) {
    return new SplashViewModel_Factory(getIsContentLoadUseCaseProvider, loadContentUseCaseProvider);
  }

  public static SplashViewModel newInstance(GetIsContentLoadUseCase getIsContentLoadUseCase,
      LoadContentUseCase loadContentUseCase) {
    // The use cases are forwarded without checks. Callers that already hold both use cases can
    // call this directly and skip the providers.
    return new SplashViewModel(getIsContentLoadUseCase, loadContentUseCase);
  }
}
