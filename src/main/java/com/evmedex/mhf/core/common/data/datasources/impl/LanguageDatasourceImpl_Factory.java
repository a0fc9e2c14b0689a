/*
 * Supplies LanguageDatasourceImpl objects to Dagger from an Android Context: create wraps the
 * provider, get reads it and passes the value to newInstance.
 */
package com.evmedex.mhf.core.common.data.datasources.impl;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageDatasourceImpl_Factory implements Factory<LanguageDatasourceImpl> {
  private final Provider<Context> contextProvider;

  private LanguageDatasourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageDatasourceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static LanguageDatasourceImpl_Factory create(Provider<Context> contextProvider) {
    return new LanguageDatasourceImpl_Factory(contextProvider);
  }

  /**
   * Builds the data source straight from a Context, for callers that hold one without a provider.
   */
  public static LanguageDatasourceImpl newInstance(Context context) {
    return new LanguageDatasourceImpl(context);
  }
}
