/*
 * Dagger module that binds the local and remote survey data-source interfaces to their
 * implementations as singletons. Every injection within the installing component therefore shares
 * one instance of each.
 */
package com.evmedex.mhf.features.assessments.data.di

import com.evmedex.mhf.features.assessments.data.datasources.LocalSurveyDataSource
import com.evmedex.mhf.features.assessments.data.datasources.RemoteSurveyDataSource
import com.evmedex.mhf.features.assessments.data.datasources.impl.LocalSurveyDataSourceImpl
import com.evmedex.mhf.features.assessments.data.datasources.impl.RemoteSurveyDataSourceImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface DataSourceModule {

    @Binds
    @Singleton
    abstract fun bindRemoteSurveyDataSource(
        impl: RemoteSurveyDataSourceImpl
    ): RemoteSurveyDataSource

    @Binds
    @Singleton
    abstract fun bindSurveyDataSource(
        impl: LocalSurveyDataSourceImpl
    ): LocalSurveyDataSource
}
