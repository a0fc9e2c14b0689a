/*
 * Builds UpdateUserDetailsUseCase instances for Dagger from a UserRepository provider. create
 * stores the provider. Each get() call pulls a repository from it and hands it to newInstance,
 * which runs the use case constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UpdateUserDetailsUseCase_Factory implements Factory<UpdateUserDetailsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  // Private, so create is the only way to obtain a factory.
  private UpdateUserDetailsUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUserDetailsUseCase get() {
    // Nothing is cached here, so every call constructs a new use case.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateUserDetailsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserDetailsUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateUserDetailsUseCase newInstance(UserRepository userRepository) {
    return new UpdateUserDetailsUseCase(userRepository);
  }
}
