/*
 * Builds PortionDataSourceImpl objects for Dagger with no dependencies: create returns one shared
 * factory, held in a holder class and built when that class is first loaded, while each get call
 * still constructs a new PortionDataSourceImpl through newInstance.
 */
package com.evmedex.features.nutrision.data.datasource.impl;

import dagger.internal.Factory;

public final class PortionDataSourceImpl_Factory implements Factory<PortionDataSourceImpl> {
  @Override
  public PortionDataSourceImpl get() {
    return newInstance();
  }

  public static PortionDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PortionDataSourceImpl newInstance() {
    return new PortionDataSourceImpl();
  }

  private static final class InstanceHolder {
    static final PortionDataSourceImpl_Factory INSTANCE = new PortionDataSourceImpl_Factory();
  }
}
