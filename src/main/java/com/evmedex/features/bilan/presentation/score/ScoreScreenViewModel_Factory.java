/*
 * Builds ScoreScreenViewModel instances for injection. create() stores the BilanRepository
 * provider, and each get() resolves it again and passes the repository to newInstance(). Every
 * call therefore yields a new view model, while whether the repository is shared depends on the
 * provider.
 */
package com.evmedex.features.bilan.presentation.score;

import com.evmedex.features.bilan.domain.repository.BilanRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScoreScreenViewModel_Factory implements Factory<ScoreScreenViewModel> {
  private final Provider<BilanRepository> repoProvider;

  private ScoreScreenViewModel_Factory(Provider<BilanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ScoreScreenViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static ScoreScreenViewModel_Factory create(Provider<BilanRepository> repoProvider) {
    return new ScoreScreenViewModel_Factory(repoProvider);
  }

  public static ScoreScreenViewModel newInstance(BilanRepository repo) {
    return new ScoreScreenViewModel(repo);
  }
}
