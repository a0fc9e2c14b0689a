/*
 * Fills four fields of an already-built FirebaseInstanceIDService: a device repository, a user
 * repository, a coroutine scope and a coroutine dispatcher. create stores one provider per field,
 * and each injectMembers call asks every provider for a value and passes it to the matching static
 * setter, which assigns the field directly. The setters can also be called on their own to set a
 * single field. Because the instance is passed in already constructed, any code in its constructor
 * runs before these fields are set.
 */
package com.evmedex.mhf.core.common.data.notifications;

import com.evmedex.common.domain.repository.DeviceRepository;
import com.evmedex.common.domain.repository.UserRepository;
import com.evmedex.mhf.core.common.data.utils.ApplicationScope;
import com.evmedex.mhf.core.common.data.utils.Dispatcher;
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class FirebaseInstanceIDService_MembersInjector implements MembersInjector<FirebaseInstanceIDService> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Private, so instances come only from create, which stores the four providers without calling
   * them.
   */
  private FirebaseInstanceIDService_MembersInjector(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appScopeProvider = appScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<FirebaseInstanceIDService> create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FirebaseInstanceIDService_MembersInjector(deviceRepositoryProvider, userRepositoryProvider, appScopeProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(FirebaseInstanceIDService instance) {
    // Providers are asked on every injection, in this order, so a provider that throws leaves the
    // fields after it unset while earlier ones keep their new values.
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAppScope(instance, appScopeProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  @InjectedFieldSignature("com.evmedex.mhf.core.common.data.notifications.FirebaseInstanceIDService.deviceRepository")
  public static void injectDeviceRepository(FirebaseInstanceIDService instance,
      DeviceRepository deviceRepository) {
    // The field is assigned directly from this class, so on FirebaseInstanceIDService it must be
    // visible within the package rather than private.
    instance.deviceRepository = deviceRepository;
  }

  @InjectedFieldSignature("com.evmedex.mhf.core.common.data.notifications.FirebaseInstanceIDService.userRepository")
  public static void injectUserRepository(FirebaseInstanceIDService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * The ApplicationScope qualifier marks which CoroutineScope binding this field takes.
   */
  @InjectedFieldSignature("com.evmedex.mhf.core.common.data.notifications.FirebaseInstanceIDService.appScope")
  @ApplicationScope
  public static void injectAppScope(FirebaseInstanceIDService instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  /**
   * The Dispatcher qualifier with MHFDispatchers.IO marks that this field takes the IO dispatcher
   * binding.
   */
  @InjectedFieldSignature("com.evmedex.mhf.core.common.data.notifications.FirebaseInstanceIDService.dispatcher")
  @Dispatcher(
      mhfDispatchers = MHFDispatchers.IO
  )
  public static void injectDispatcher(FirebaseInstanceIDService instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
