/*
 * Builds SettingViewModel objects for Dagger from a Context provider and four use-case providers
 * for language, log-out, user deletion and data export: create stores the providers, and each get
 * call takes one value from every provider and passes them to newInstance, which runs the
 * SettingViewModel constructor. The factory keeps nothing but the five final provider references,
 * so whether instances are shared is decided by the providers.
 */
package com.evmedex.features.home.presentation.settings;

import android.content.Context;

import com.evmedex.common.domain.usecases.DeleteUserUseCase;
import com.evmedex.common.domain.usecases.LogOutUseCase;
import com.evmedex.common.domain.usecases.UpdateLanguageUseCase;
import com.evmedex.features.home.domain.usecase.ExportDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UpdateLanguageUseCase> updateLanguageUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<DeleteUserUseCase> deleteUserUseCaseProvider;

  private final Provider<ExportDataUseCase> exportDataUseCaseProvider;

  /**
   * Private, so instances come only from create; no provider is called until get runs.
   */
  private SettingViewModel_Factory(Provider<Context> contextProvider,
      Provider<UpdateLanguageUseCase> updateLanguageUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<DeleteUserUseCase> deleteUserUseCaseProvider,
      Provider<ExportDataUseCase> exportDataUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.updateLanguageUseCaseProvider = updateLanguageUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.deleteUserUseCaseProvider = deleteUserUseCaseProvider;
    this.exportDataUseCaseProvider = exportDataUseCaseProvider;
  }

  @Override
  public SettingViewModel get() {
    // The Context is read first and the export use case last, matching the constructor's parameter
    // order; a provider that throws stops the build before the view model exists.
    return newInstance(contextProvider.get(), updateLanguageUseCaseProvider.get(), logOutUseCaseProvider.get(), deleteUserUseCaseProvider.get(), exportDataUseCaseProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UpdateLanguageUseCase> updateLanguageUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<DeleteUserUseCase> deleteUserUseCaseProvider,
      Provider<ExportDataUseCase> exportDataUseCaseProvider) {
    return new SettingViewModel_Factory(contextProvider, updateLanguageUseCaseProvider, logOutUseCaseProvider, deleteUserUseCaseProvider, exportDataUseCaseProvider);
  }

  /**
   * Lets code holding a Context and the four use cases build a SettingViewModel directly, without
   * providers.
   */
  public static SettingViewModel newInstance(Context context,
      UpdateLanguageUseCase updateLanguageUseCase, LogOutUseCase logOutUseCase,
      DeleteUserUseCase deleteUserUseCase, ExportDataUseCase exportDataUseCase) {
    return new SettingViewModel(context, updateLanguageUseCase, logOutUseCase, deleteUserUseCase, exportDataUseCase);
  }
}
