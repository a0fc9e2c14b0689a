/*
 * Produces SetSeenElearningUseCase objects from two dependencies, a use case that updates user
 * details and one that fetches the user. create stores a provider for each; get resolves both and
 * hands them to newInstance, which calls the constructor. A new use case comes out of every get.
 */
package com.evmedex.features.home.domain.usecase;

import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetSeenElearningUseCase_Factory implements Factory<SetSeenElearningUseCase> {
  private final Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private SetSeenElearningUseCase_Factory(
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.updateUserDetailsUseCaseProvider = updateUserDetailsUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public SetSeenElearningUseCase get() {
    // Both providers are resolved on every call, update first and user lookup second, matching the
    // constructor's parameter order.
    return newInstance(updateUserDetailsUseCaseProvider.get(), getUserUseCaseProvider.get());
  }

  public static SetSeenElearningUseCase_Factory create(
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new SetSeenElearningUseCase_Factory(updateUserDetailsUseCaseProvider, getUserUseCaseProvider);
  }

  /**
   * Usable without providers when both use cases already exist; the arguments go straight to the
   * constructor unchanged.
   */
  public static SetSeenElearningUseCase newInstance(
      UpdateUserDetailsUseCase updateUserDetailsUseCase, GetUserUseCase getUserUseCase) {
    return new SetSeenElearningUseCase(updateUserDetailsUseCase, getUserUseCase);
  }
}
