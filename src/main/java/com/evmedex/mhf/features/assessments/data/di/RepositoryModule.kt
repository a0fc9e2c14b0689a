/*
 * Dagger module that maps five domain repository interfaces to their data-layer implementations,
 * each bound with @Binds and scoped @Singleton. Consumers depend only on the interfaces, so
 * swapping an implementation means changing just its binding here. For @Binds to work, Dagger must
 * be able to build each implementation itself, for example through an @Inject constructor.
 */
package com.evmedex.mhf.features.assessments.data.di

import com.evmedex.mhf.features.assessments.data.repository.PhysicalActivitySecondarySurveyRepositoryImpl
import com.evmedex.mhf.features.assessments.data.repository.SelfAssessmentRepositoryImpl
import com.evmedex.mhf.features.assessments.data.repository.SleepSecondarySecondarySurveyRepositoryImpl
import com.evmedex.mhf.features.assessments.data.repository.StressSecondarySurveyRepositoryImpl
import com.evmedex.mhf.features.assessments.data.repository.SurveyRepositoryImpl
import com.evmedex.mhf.features.assessments.domain.repository.PhysicalActivitySecondarySurveyRepository
import com.evmedex.mhf.features.assessments.domain.repository.SelfAssessmentRepository
import com.evmedex.mhf.features.assessments.domain.repository.SleepSecondarySurveyRepository
import com.evmedex.mhf.features.assessments.domain.repository.StressSecondarySurveyRepository
import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoryModule {
    @Binds
    @Singleton
    abstract fun bindSurveyRepository(
        impl: SurveyRepositoryImpl
    ): SurveyRepository

    /**
     * Dagger ignores these function names and matches bindings only by parameter and return types,
     * so each interface may be bound only once across the graph.
     */
    @Binds
    @Singleton
    abstract fun bindStressSurveyRepository(
        impl: StressSecondarySurveyRepositoryImpl
    ): StressSecondarySurveyRepository

    /**
     * The implementation class and interface names differ here, so renaming either one requires
     * updating this binding.
     */
    @Binds
    @Singleton
    abstract fun bindSleepSurveyRepository(
        impl: SleepSecondarySecondarySurveyRepositoryImpl
    ): SleepSecondarySurveyRepository

    @Binds
    @Singleton
    abstract fun bindPhysicalActivitySurveyRepository(
        impl: PhysicalActivitySecondarySurveyRepositoryImpl
    ): PhysicalActivitySecondarySurveyRepository

    @Binds
    @Singleton
    abstract fun bindSelfAssessmentRepository(
        impl: SelfAssessmentRepositoryImpl
    ): SelfAssessmentRepository
}
