/*
 * Defines the Dagger component tree for the application. SingletonC is the root, and each nested
 * builder module attaches one child subcomponent to whichever component lists it. That gives
 * SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC,
 * ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. A child can use every
 * binding of its ancestors but none of its siblings'. Each screen ViewModel's modules are split in
 * two: key modules sit in ActivityRetainedC and binding modules in ViewModelC, so the ViewModel
 * factory can match a key to a binding.
 */
package com.evmedex.mhf;

import com.evmedex.features.bilan.data.di.DataSourceModule;
import com.evmedex.features.bilan.data.di.RepositoryModule;
import com.evmedex.features.bilan.presentation.BilanViewModel_HiltModules;
import com.evmedex.features.bilan.presentation.physicalactivityextrascreens.PhysicalActivityRecommendationViewModel_HiltModules;
import com.evmedex.features.bilan.presentation.recommendation.RecommendationScreenViewModel_HiltModules;
import com.evmedex.features.bilan.presentation.score.ScoreScreenViewModel_HiltModules;
import com.evmedex.features.coaching.presentation.indicationdetails.IndicationDetailsViewModel_HiltModules;
import com.evmedex.features.coaching.presentation.slides.SessionViewModel_HiltModules;
import com.evmedex.features.gamification.presentation.screen.BadgeTrackerViewModel_HiltModules;
import com.evmedex.features.home.presentation.dashboad.DashboardViewModel_HiltModules;
import com.evmedex.features.home.presentation.environment.EnvironmentViewModel_HiltModules;
import com.evmedex.features.home.presentation.environment.recommendation.ELearningRecommendationViewModel_HiltModules;
import com.evmedex.features.home.presentation.map.MapViewModel_HiltModules;
import com.evmedex.features.home.presentation.settings.SettingViewModel_HiltModules;
import com.evmedex.features.nutrision.presentation.form.FormNutritionViewModel_HiltModules;
import com.evmedex.features.nutrision.presentation.hydration.AddHydrationViewModel_HiltModules;
import com.evmedex.features.nutrision.presentation.hydration.result.HydrationResultViewModel_HiltModules;
import com.evmedex.features.nutrision.presentation.main.MainNutritionViewModel_HiltModules;
import com.evmedex.features.nutrision.presentation.main.NutritionMainViewModel_HiltModules;
import com.evmedex.features.nutrision.presentation.result.NutritionResultViewModel_HiltModules;
import com.evmedex.features.nutrision.presentation.survey.NutritionHistorySurveyViewModel_HiltModules;
import com.evmedex.features.nutritionprofile.presentation.NutritionProfileViewModel_HiltModules;
import com.evmedex.features.physicalactivity.presentation.form.AddPhysicalActivityFormViewModel_HiltModules;
import com.evmedex.features.physicalactivity.presentation.summary.PhysicalActivitySummaryViewModel_HiltModules;
import com.evmedex.features.physicalactivity.presentation.summary.demo.DemoPhysicalActivityExercisesViewModel_HiltModules;
import com.evmedex.features.physicalactivity.presentation.trend.PhysicalActivityTrendViewModel_HiltModules;
import com.evmedex.features.secondsurvey.presentation.sommeil.SleepSurveyViewModel_HiltModules;
import com.evmedex.mhf.core.common.data.di.DataSourceModuleProvider;
import com.evmedex.mhf.core.common.data.di.DispatchersModule;
import com.evmedex.mhf.core.common.data.di.FirebaseModule;
import com.evmedex.mhf.core.common.data.di.NetworkModule;
import com.evmedex.mhf.core.common.data.di.RoomModule;
import com.evmedex.mhf.core.common.data.notifications.FirebaseInstanceIDService_GeneratedInjector;
import com.evmedex.mhf.features.assessments.presentation.primary.survey.FirstSurveyViewModel_HiltModules;
import com.evmedex.mhf.features.assessments.presentation.secondary.intro.SecondarySurveyIntroViewModel_HiltModules;
import com.evmedex.mhf.features.assessments.presentation.secondary.nutrition.NutritionSurveyViewModel_HiltModules;
import com.evmedex.mhf.features.assessments.presentation.secondary.physicalactivity.PhysicalActivitySurveyViewModel_HiltModules;
import com.evmedex.mhf.features.assessments.presentation.secondary.stress.StressSurveyViewModel_HiltModules;
import com.evmedex.mhf.features.assessments.presentation.self.SelfAssessmentViewModel_HiltModules;
import com.evmedex.mhf.features.assessments.presentation.tracker.AssessmentTrackerViewModel_HiltModules;
import com.evmedex.mhf.features.onboarding.data.di.OnboardingModule;
import com.evmedex.mhf.features.onboarding.presentation.confirmation.RegisterConfirmationViewModel_HiltModules;
import com.evmedex.mhf.features.onboarding.presentation.forgotpassword.ForgotPasswordViewModel_HiltModules;
import com.evmedex.mhf.features.onboarding.presentation.login.LoginViewModel_HiltModules;
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterViewModel_HiltModules;
import com.evmedex.mhf.features.onboarding.presentation.spalsh.SplashViewModel_HiltModules;
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseDoneViewModel_HiltModules;
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseIntroViewModel_HiltModules;
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseViewModel_HiltModules;
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefSleepExerciseIntroViewModel_HiltModules;
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefVideoExerciseViewModel_HiltModules;
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form.AddSleepViewModel_HiltModules;
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary.SleepSummaryScreenViewModel_HiltModules;
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.trend.SleepTrendViewModel_HiltModules;
import com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary.StressSummaryViewModel_HiltModules;
import com.evmedex.mhf.features.stressandrelaxation.presentation.stress.trend.StressTrendViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder only: Dagger reads the nested interfaces and classes, and other code refers to them as
 * MHFApplication_HiltComponents.X, so renaming a nested type changes every such reference.
 */
public final class MHFApplication_HiltComponents {
  /**
   * The private constructor stops the holder from being instantiated; it carries no instance
   * state, and only its nested types matter.
   */
  private MHFApplication_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC under subcomponents makes it a child of whatever component installs
   * this module, which is SingletonC below. Moving this module to another component's list would
   * move the child with it and change which bindings it can reach.
   */
  @dagger.Module(
      subcomponents = MHFApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets code that asks for the library's ActivityRetainedComponentBuilder receive
     * ActivityRetainedC.Builder. That is how the retained-component builder entry point
     * implemented by SingletonC resolves to a concrete builder. Without this binding, that entry
     * point would have nothing to return.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MHFApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so every ActivityC is created under a retained component and
   * can reach its bindings, rather than hanging directly off SingletonC.
   */
  @dagger.Module(
      subcomponents = MHFApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Resolves ActivityComponentBuilder to ActivityC.Builder, backing the
     * ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(MHFApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ServiceC sits directly under the root and sees only
   * singleton-level bindings. No retained or activity component lies in its parent chain.
   */
  @dagger.Module(
      subcomponents = MHFApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Supplies ServiceComponentBuilder as ServiceC.Builder for the
     * ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(MHFApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed only by FragmentC, so a ViewWithFragmentC always has a fragment component as parent
   * and can use fragment-scoped as well as activity and retained bindings.
   */
  @dagger.Module(
      subcomponents = MHFApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Resolves ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder, backing the
     * ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MHFApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making each FragmentC a child of an activity component so fragments
   * reach activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = MHFApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Resolves FragmentComponentBuilder to FragmentC.Builder, used through the
     * FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(MHFApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, not FragmentC, so ViewC hangs off the activity and cannot see
   * fragment-scoped bindings; views that need those go through ViewWithFragmentC instead.
   */
  @dagger.Module(
      subcomponents = MHFApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Resolves ViewComponentBuilder to ViewC.Builder for the ViewComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(MHFApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not ActivityC. ViewModelC and the ViewModels built in it
   * therefore reach retained and singleton bindings but never activity-, fragment- or view-scoped
   * ones. An activity-scoped dependency added to a ViewModel would not resolve here.
   */
  @dagger.Module(
      subcomponents = MHFApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Resolves ViewModelComponentBuilder to ViewModelC.Builder, which the ViewModel factory uses
     * to open a ViewModelC before it builds a ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(MHFApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Retained component holding each screen ViewModel's KeyModule, the lifecycle and
   * SavedStateHandle wrapper modules, and the builder modules for ActivityC and ViewModelC. Every
   * KeyModule listed here has a BindsModule for the same ViewModel in ViewModelC, so adding or
   * removing a ViewModel means changing both lists together. Same-named modules from other
   * packages are written fully qualified, because Java allows only one import per simple name.
   * MainViewModel_HiltModules has no import and so resolves from this package.
   */
  @Subcomponent(
      modules = {
          AddHydrationViewModel_HiltModules.KeyModule.class,
          AddPhysicalActivityFormViewModel_HiltModules.KeyModule.class,
          AddSleepViewModel_HiltModules.KeyModule.class,
          AssessmentTrackerViewModel_HiltModules.KeyModule.class,
          BadgeTrackerViewModel_HiltModules.KeyModule.class,
          BilanViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DemoPhysicalActivityExercisesViewModel_HiltModules.KeyModule.class,
          ELearningRecommendationViewModel_HiltModules.KeyModule.class,
          EnvironmentViewModel_HiltModules.KeyModule.class,
          FirstSurveyViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          FormNutritionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HydrationResultViewModel_HiltModules.KeyModule.class,
          IndicationDetailsViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MHFApplication_HiltComponents.ActivityCBuilderModule.class,
          MHFApplication_HiltComponents.ViewModelCBuilderModule.class,
          MainNutritionViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          NutritionHistorySurveyViewModel_HiltModules.KeyModule.class,
          NutritionMainViewModel_HiltModules.KeyModule.class,
          NutritionProfileViewModel_HiltModules.KeyModule.class,
          NutritionResultViewModel_HiltModules.KeyModule.class,
          NutritionSurveyViewModel_HiltModules.KeyModule.class,
          PhysicalActivityRecommendationViewModel_HiltModules.KeyModule.class,
          com.evmedex.features.secondsurvey.presentation.physicalactivity.PhysicalActivityRecommendationViewModel_HiltModules.KeyModule.class,
          PhysicalActivitySummaryViewModel_HiltModules.KeyModule.class,
          PhysicalActivitySurveyViewModel_HiltModules.KeyModule.class,
          PhysicalActivityTrendViewModel_HiltModules.KeyModule.class,
          QuickReliefExerciseDoneViewModel_HiltModules.KeyModule.class,
          QuickReliefExerciseIntroViewModel_HiltModules.KeyModule.class,
          QuickReliefExerciseViewModel_HiltModules.KeyModule.class,
          QuickReliefSleepExerciseIntroViewModel_HiltModules.KeyModule.class,
          QuickReliefVideoExerciseViewModel_HiltModules.KeyModule.class,
          RecommendationScreenViewModel_HiltModules.KeyModule.class,
          com.evmedex.mhf.features.assessments.presentation.primary.recommendation.RecommendationScreenViewModel_HiltModules.KeyModule.class,
          RegisterConfirmationViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ScoreScreenViewModel_HiltModules.KeyModule.class,
          com.evmedex.mhf.features.assessments.presentation.primary.score.ScoreScreenViewModel_HiltModules.KeyModule.class,
          SecondarySurveyIntroViewModel_HiltModules.KeyModule.class,
          SelfAssessmentViewModel_HiltModules.KeyModule.class,
          SessionViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SleepSummaryScreenViewModel_HiltModules.KeyModule.class,
          SleepSurveyViewModel_HiltModules.KeyModule.class,
          SleepTrendViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StressSummaryViewModel_HiltModules.KeyModule.class,
          StressSurveyViewModel_HiltModules.KeyModule.class,
          StressTrendViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder handed out through ActivityRetainedCBuilderModule; its methods come from
    // ActivityRetainedComponentBuilder, so callers depend only on the library interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component directly under SingletonC. Implementing
   * FirebaseInstanceIDService_GeneratedInjector gives it the method that fills that service's
   * injected members. ServiceScoped bindings get one instance per ServiceC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FirebaseInstanceIDService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * Exposed as ServiceComponentBuilder through ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Fragment component under ActivityC. It installs the builder module for ViewWithFragmentC and
   * implements the entry points that supply default ViewModel factories for fragments and open
   * fragment-bound view components. FragmentScoped bindings get one instance per FragmentC.
   */
  @Subcomponent(
      modules = MHFApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Exposed as FragmentComponentBuilder through FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View component for views tied to a fragment. It is ViewScoped, like ViewC, but it is a
   * separate component, so the two never share a scoped instance.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Exposed as ViewWithFragmentComponentBuilder through ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * View component whose parent is ActivityC; views built here see activity, retained and
   * singleton bindings only.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder through ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Activity component under ActivityRetainedC. It implements MainActivity_GeneratedInjector,
   * which gives it the injectMainActivity method. It also implements the ViewModel factory entry
   * points and the builder entry points through which fragment and view components are opened. The
   * two builder modules listed here are what those builder entry points resolve to. ActivityScoped
   * bindings get one instance per ActivityC.
   */
  @Subcomponent(
      modules = {
          MHFApplication_HiltComponents.ViewCBuilderModule.class,
          MHFApplication_HiltComponents.FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Exposed as ActivityComponentBuilder through ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * ViewModel component. Its HiltViewModelFactory module and the BindsModule of each screen
   * ViewModel contribute the bindings the factory picks from, using the keys declared in
   * ActivityRetainedC. The two lists must name the same ViewModels. ViewModelScoped bindings are
   * shared only within one ViewModelC, not across ViewModels.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AddHydrationViewModel_HiltModules.BindsModule.class,
          AddPhysicalActivityFormViewModel_HiltModules.BindsModule.class,
          AddSleepViewModel_HiltModules.BindsModule.class,
          AssessmentTrackerViewModel_HiltModules.BindsModule.class,
          BadgeTrackerViewModel_HiltModules.BindsModule.class,
          BilanViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DemoPhysicalActivityExercisesViewModel_HiltModules.BindsModule.class,
          ELearningRecommendationViewModel_HiltModules.BindsModule.class,
          EnvironmentViewModel_HiltModules.BindsModule.class,
          FirstSurveyViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          FormNutritionViewModel_HiltModules.BindsModule.class,
          HydrationResultViewModel_HiltModules.BindsModule.class,
          IndicationDetailsViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainNutritionViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          NutritionHistorySurveyViewModel_HiltModules.BindsModule.class,
          NutritionMainViewModel_HiltModules.BindsModule.class,
          NutritionProfileViewModel_HiltModules.BindsModule.class,
          NutritionResultViewModel_HiltModules.BindsModule.class,
          NutritionSurveyViewModel_HiltModules.BindsModule.class,
          PhysicalActivityRecommendationViewModel_HiltModules.BindsModule.class,
          com.evmedex.features.secondsurvey.presentation.physicalactivity.PhysicalActivityRecommendationViewModel_HiltModules.BindsModule.class,
          PhysicalActivitySummaryViewModel_HiltModules.BindsModule.class,
          PhysicalActivitySurveyViewModel_HiltModules.BindsModule.class,
          PhysicalActivityTrendViewModel_HiltModules.BindsModule.class,
          QuickReliefExerciseDoneViewModel_HiltModules.BindsModule.class,
          QuickReliefExerciseIntroViewModel_HiltModules.BindsModule.class,
          QuickReliefExerciseViewModel_HiltModules.BindsModule.class,
          QuickReliefSleepExerciseIntroViewModel_HiltModules.BindsModule.class,
          QuickReliefVideoExerciseViewModel_HiltModules.BindsModule.class,
          RecommendationScreenViewModel_HiltModules.BindsModule.class,
          com.evmedex.mhf.features.assessments.presentation.primary.recommendation.RecommendationScreenViewModel_HiltModules.BindsModule.class,
          RegisterConfirmationViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ScoreScreenViewModel_HiltModules.BindsModule.class,
          com.evmedex.mhf.features.assessments.presentation.primary.score.ScoreScreenViewModel_HiltModules.BindsModule.class,
          SecondarySurveyIntroViewModel_HiltModules.BindsModule.class,
          SelfAssessmentViewModel_HiltModules.BindsModule.class,
          SessionViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SleepSummaryScreenViewModel_HiltModules.BindsModule.class,
          SleepSurveyViewModel_HiltModules.BindsModule.class,
          SleepTrendViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StressSummaryViewModel_HiltModules.BindsModule.class,
          StressSurveyViewModel_HiltModules.BindsModule.class,
          StressTrendViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Exposed as ViewModelComponentBuilder through ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Root component. It holds ApplicationContextModule, the app-wide Firebase, Room, network,
   * dispatcher and onboarding modules, every feature's data-source and repository modules, and
   * builder modules for the retained and service children. Several feature packages each define a
   * DataSourceModule and a RepositoryModule; only the imported ones use simple names. Singleton
   * bindings get one instance per SingletonC, shared by every child. Implementing
   * MHFApplication_GeneratedInjector gives it injectMHFApplication.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          MHFApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MHFApplication_HiltComponents.ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          FirebaseModule.class,
          RoomModule.class,
          NetworkModule.class,
          DataSourceModule.class,
          com.evmedex.features.gamification.data.di.DataSourceModule.class,
          com.evmedex.features.home.data.di.DataSourceModule.class,
          com.evmedex.features.nutrision.data.di.DataSourceModule.class,
          com.evmedex.features.nutritionprofile.data.di.DataSourceModule.class,
          com.evmedex.features.physicalactivity.data.di.DataSourceModule.class,
          com.evmedex.mhf.core.common.data.di.DataSourceModule.class,
          com.evmedex.mhf.features.assessments.data.di.DataSourceModule.class,
          com.evmedex.mhf.features.stressandrelaxation.di.DataSourceModule.class,
          DataSourceModuleProvider.class,
          DispatchersModule.class,
          OnboardingModule.class,
          RepositoryModule.class,
          com.evmedex.features.coaching.data.di.RepositoryModule.class,
          com.evmedex.features.gamification.data.di.RepositoryModule.class,
          com.evmedex.features.home.data.di.RepositoryModule.class,
          com.evmedex.features.nutrision.data.di.RepositoryModule.class,
          com.evmedex.features.nutritionprofile.data.di.RepositoryModule.class,
          com.evmedex.features.physicalactivity.data.di.RepositoryModule.class,
          com.evmedex.mhf.core.common.data.di.RepositoryModule.class,
          com.evmedex.mhf.features.assessments.data.di.RepositoryModule.class,
          com.evmedex.mhf.features.stressandrelaxation.di.RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MHFApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
