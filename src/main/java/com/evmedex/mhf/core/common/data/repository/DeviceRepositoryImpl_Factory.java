/*
 * Builds DeviceRepositoryImpl objects from a DeviceDataSource and a Ktor HttpClient. create stores
 * both providers; each get asks the data-source provider first and the HttpClient provider second,
 * then constructs a new repository through newInstance.
 */
package com.evmedex.mhf.core.common.data.repository;

import com.evmedex.mhf.core.common.data.datasources.DeviceDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class DeviceRepositoryImpl_Factory implements Factory<DeviceRepositoryImpl> {
  private final Provider<DeviceDataSource> deviceDataSourceProvider;

  private final Provider<HttpClient> httpClientProvider;

  private DeviceRepositoryImpl_Factory(Provider<DeviceDataSource> deviceDataSourceProvider,
      Provider<HttpClient> httpClientProvider) {
    this.deviceDataSourceProvider = deviceDataSourceProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public DeviceRepositoryImpl get() {
    // Arguments are evaluated left to right, so a failure obtaining the data source means the
    // HttpClient provider is never asked.
    return newInstance(deviceDataSourceProvider.get(), httpClientProvider.get());
  }

  public static DeviceRepositoryImpl_Factory create(
      Provider<DeviceDataSource> deviceDataSourceProvider,
      Provider<HttpClient> httpClientProvider) {
    return new DeviceRepositoryImpl_Factory(deviceDataSourceProvider, httpClientProvider);
  }

  /**
   * Argument order, data source then client, matches the repository constructor.
   */
  public static DeviceRepositoryImpl newInstance(DeviceDataSource deviceDataSource,
      HttpClient httpClient) {
    return new DeviceRepositoryImpl(deviceDataSource, httpClient);
  }
}
