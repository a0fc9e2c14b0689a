/*
 * Holds the component manager that injection draws on, created lazily on first use and reused
 * afterwards. A flag keeps a repeated inject call from running the injector again.
 */
package com.evmedex.mhf.core.common.data.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that {@code @AndroidEntryPoint} gives {@link FirebaseInstanceIDService}: it injects the
 * service before its onCreate runs.
 */
public abstract class Hilt_FirebaseInstanceIDService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  /**
   * Double-checked locking: once the volatile field is set, callers skip the lock. The second
   * check inside the lock stops two racing threads from each creating a manager.
   */
  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * The flag is set before the injector call, so the body runs once per instance. The component is
   * cast to FirebaseInstanceIDService_GeneratedInjector to reach the method that fills this
   * service's fields.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FirebaseInstanceIDService_GeneratedInjector) this.generatedComponent()).injectFirebaseInstanceIDService(UnsafeCasts.<FirebaseInstanceIDService>unsafeCast(this));
    }
  }
}
