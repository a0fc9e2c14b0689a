/*
 * Supplies GetDeviceInfoUseCase objects to Dagger by resolving a stored DeviceRepository provider
 * in get and passing the result to newInstance, which calls the use case constructor.
 */
package com.evmedex.common.domain.usecases;

import com.evmedex.common.domain.repository.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDeviceInfoUseCase_Factory implements Factory<GetDeviceInfoUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private GetDeviceInfoUseCase_Factory(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public GetDeviceInfoUseCase get() {
    // Each call constructs a new GetDeviceInfoUseCase, and the factory caches nothing between
    // calls.
    return newInstance(deviceRepositoryProvider.get());
  }

  public static GetDeviceInfoUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new GetDeviceInfoUseCase_Factory(deviceRepositoryProvider);
  }

  public static GetDeviceInfoUseCase newInstance(DeviceRepository deviceRepository) {
    return new GetDeviceInfoUseCase(deviceRepository);
  }
}
