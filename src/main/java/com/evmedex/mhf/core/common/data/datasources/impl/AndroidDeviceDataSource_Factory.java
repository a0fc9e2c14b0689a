/*
 * Supplies AndroidDeviceDataSource objects to Dagger from an I/O coroutine dispatcher and an
 * Android Context. create wraps the two providers, get reads them and passes the values to
 * newInstance, which runs the constructor.
 */
package com.evmedex.mhf.core.common.data.datasources.impl;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AndroidDeviceDataSource_Factory implements Factory<AndroidDeviceDataSource> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  private AndroidDeviceDataSource_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Context> contextProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidDeviceDataSource get() {
    // Providers are read on each call, dispatcher before context, so every get returns a new
    // AndroidDeviceDataSource rather than a cached one.
    return newInstance(ioDispatcherProvider.get(), contextProvider.get());
  }

  public static AndroidDeviceDataSource_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new AndroidDeviceDataSource_Factory(ioDispatcherProvider, contextProvider);
  }

  public static AndroidDeviceDataSource newInstance(CoroutineDispatcher ioDispatcher,
      Context context) {
    return new AndroidDeviceDataSource(ioDispatcher, context);
  }
}
