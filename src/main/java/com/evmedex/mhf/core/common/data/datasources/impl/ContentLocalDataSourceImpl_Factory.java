/*
 * Supplies ContentLocalDataSourceImpl objects to Dagger from an I/O coroutine dispatcher and an
 * Android Context. The private constructor leaves create as the only way to get a factory; get
 * reads both stored providers and passes their values to newInstance.
 */
package com.evmedex.mhf.core.common.data.datasources.impl;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContentLocalDataSourceImpl_Factory implements Factory<ContentLocalDataSourceImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  private ContentLocalDataSourceImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Context> contextProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentLocalDataSourceImpl get() {
    // Argument order must match the constructor, dispatcher first, and each call builds a fresh
    // instance.
    return newInstance(ioDispatcherProvider.get(), contextProvider.get());
  }

  public static ContentLocalDataSourceImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new ContentLocalDataSourceImpl_Factory(ioDispatcherProvider, contextProvider);
  }

  public static ContentLocalDataSourceImpl newInstance(CoroutineDispatcher ioDispatcher,
      Context context) {
    return new ContentLocalDataSourceImpl(ioDispatcher, context);
  }
}
