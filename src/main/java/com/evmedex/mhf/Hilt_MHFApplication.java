/*
 * Owns the app-wide dependency component and fills MHFApplication's injected fields as the
 * application starts. Other code reaches the same component through generatedComponent().
 */
package com.evmedex.mhf;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that {@code @HiltAndroidApp} gives {@link MHFApplication}: it builds the singleton
 * component made by Dagger from MHFApplication_HiltComponents and injects the application.
 * Compiled in the build's Dagger step, with that component.
 */
public abstract class Hilt_MHFApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The application itself is passed as the application context, so the Context that RoomModule
   * receives to build the database is this application.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMHFApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MHFApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so MHFApplication's fields are already set when its
    // own onCreate continues after calling super.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag stops a second call, for example from a subclass that calls this method itself,
    // from injecting twice.
    if (!injected) {
      injected = true;
      ((MHFApplication_GeneratedInjector) generatedComponent()).injectMHFApplication(UnsafeCasts.<MHFApplication>unsafeCast(this));
    }
  }
}
