/*
 * Binds `FirebaseControllerImpl` as the app-wide singleton `FirebaseControllerRepository`.
 */
package com.evmedex.mhf.core.common.data.di

import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.evmedex.mhf.core.common.data.notifications.FirebaseControllerImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class FirebaseModule {
    @Binds
    @Singleton
    abstract fun bindFirebaseController(
        firebaseControllerImpl: FirebaseControllerImpl
    ): FirebaseControllerRepository
}
