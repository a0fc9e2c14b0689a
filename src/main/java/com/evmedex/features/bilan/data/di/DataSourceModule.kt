/*
 * An empty Dagger module that adds no bindings to any component including it.
 */
package com.evmedex.features.bilan.data.di

import dagger.Module

@Module
interface DataSourceModule {
}
