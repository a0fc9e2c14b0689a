/*
 * Supplies FirebaseControllerImpl objects, which need no dependencies: create always hands out the
 * one factory held in InstanceHolder, while each get call builds a fresh controller through
 * newInstance.
 */
package com.evmedex.mhf.core.common.data.notifications;

import dagger.internal.Factory;

public final class FirebaseControllerImpl_Factory implements Factory<FirebaseControllerImpl> {
  @Override
  public FirebaseControllerImpl get() {
    return newInstance();
  }

  public static FirebaseControllerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseControllerImpl newInstance() {
    return new FirebaseControllerImpl();
  }

  private static final class InstanceHolder {
    static final FirebaseControllerImpl_Factory INSTANCE = new FirebaseControllerImpl_Factory();
  }
}
