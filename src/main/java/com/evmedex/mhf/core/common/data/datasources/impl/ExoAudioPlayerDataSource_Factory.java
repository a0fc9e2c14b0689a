/*
 * Supplies ExoAudioPlayerDataSource objects to Dagger from an Android Context; create stores the
 * Context provider, get reads it and newInstance builds the player data source.
 */
package com.evmedex.mhf.core.common.data.datasources.impl;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExoAudioPlayerDataSource_Factory implements Factory<ExoAudioPlayerDataSource> {
  private final Provider<Context> contextProvider;

  private ExoAudioPlayerDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoAudioPlayerDataSource get() {
    // A new ExoAudioPlayerDataSource is built on each call, with the Context looked up again.
    return newInstance(contextProvider.get());
  }

  public static ExoAudioPlayerDataSource_Factory create(Provider<Context> contextProvider) {
    return new ExoAudioPlayerDataSource_Factory(contextProvider);
  }

  public static ExoAudioPlayerDataSource newInstance(Context context) {
    return new ExoAudioPlayerDataSource(context);
  }
}
