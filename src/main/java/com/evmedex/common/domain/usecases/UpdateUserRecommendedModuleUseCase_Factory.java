/*
 * Builds UpdateUserRecommendedModuleUseCase instances for Dagger from two providers, one for
 * UpdateUserDetailsUseCase and one for GetUserUseCase. create keeps both providers. Each get()
 * call asks both for a value and passes them to newInstance, which calls the constructor with the
 * same argument order.
 */
package com.evmedex.common.domain.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UpdateUserRecommendedModuleUseCase_Factory implements Factory<UpdateUserRecommendedModuleUseCase> {
  private final Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private UpdateUserRecommendedModuleUseCase_Factory(
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.updateUserDetailsUseCaseProvider = updateUserDetailsUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public UpdateUserRecommendedModuleUseCase get() {
    // Java evaluates arguments left to right, so the update-details provider is always queried
    // before the get-user provider, and each call yields a new use case.
    return newInstance(updateUserDetailsUseCaseProvider.get(), getUserUseCaseProvider.get());
  }

  public static UpdateUserRecommendedModuleUseCase_Factory create(
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new UpdateUserRecommendedModuleUseCase_Factory(updateUserDetailsUseCaseProvider, getUserUseCaseProvider);
  }

  // Usable without providers when both use cases are already built.
  public static UpdateUserRecommendedModuleUseCase newInstance(
      UpdateUserDetailsUseCase updateUserDetailsUseCase, GetUserUseCase getUserUseCase) {
    return new UpdateUserRecommendedModuleUseCase(updateUserDetailsUseCase, getUserUseCase);
  }
}
