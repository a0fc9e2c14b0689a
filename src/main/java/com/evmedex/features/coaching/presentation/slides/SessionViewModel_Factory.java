/*
 * Builds SessionViewModel objects for the dependency graph from seven session use cases. create
 * stores one provider per use case. Each get() call pulls one value from every provider and passes
 * them to newInstance, which calls the view model constructor. newInstance can also be called
 * directly with ready-made use cases, skipping the providers.
 */
package com.evmedex.features.coaching.presentation.slides;

import com.evmedex.features.coaching.domain.usecase.GetButtonActionHistory;
import com.evmedex.features.coaching.domain.usecase.GetSessionDetail;
import com.evmedex.features.coaching.domain.usecase.GetSurveyAnswerHistory;
import com.evmedex.features.coaching.domain.usecase.ObserveSessionProgress;
import com.evmedex.features.coaching.domain.usecase.SaveButtonActionHistory;
import com.evmedex.features.coaching.domain.usecase.SaveSessionPosition;
import com.evmedex.features.coaching.domain.usecase.SaveSurveyAnswerHistory;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The seven provider references are final and set once, so one factory can serve any number of
 * get() calls. The constructor is private, so instances come only from create.
 */
public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  /**
   * Feeds the first constructor argument, named getSessionContent in newInstance. The order of the
   * seven arguments, not the field names, decides where each value lands.
   */
  private final Provider<GetSessionDetail> getSessionContentProvider;

  private final Provider<ObserveSessionProgress> observeProgressProvider;

  private final Provider<SaveSessionPosition> savePositionProvider;

  private final Provider<SaveButtonActionHistory> saveButtonActionHistoryProvider;

  private final Provider<GetButtonActionHistory> getButtonActionHistoryProvider;

  private final Provider<SaveSurveyAnswerHistory> saveSurveyAnswerHistoryProvider;

  private final Provider<GetSurveyAnswerHistory> getSurveyAnswerHistoryProvider;

  private SessionViewModel_Factory(Provider<GetSessionDetail> getSessionContentProvider,
      Provider<ObserveSessionProgress> observeProgressProvider,
      Provider<SaveSessionPosition> savePositionProvider,
      Provider<SaveButtonActionHistory> saveButtonActionHistoryProvider,
      Provider<GetButtonActionHistory> getButtonActionHistoryProvider,
      Provider<SaveSurveyAnswerHistory> saveSurveyAnswerHistoryProvider,
      Provider<GetSurveyAnswerHistory> getSurveyAnswerHistoryProvider) {
    this.getSessionContentProvider = getSessionContentProvider;
    this.observeProgressProvider = observeProgressProvider;
    this.savePositionProvider = savePositionProvider;
    this.saveButtonActionHistoryProvider = saveButtonActionHistoryProvider;
    this.getButtonActionHistoryProvider = getButtonActionHistoryProvider;
    this.saveSurveyAnswerHistoryProvider = saveSurveyAnswerHistoryProvider;
    this.getSurveyAnswerHistoryProvider = getSurveyAnswerHistoryProvider;
  }

  @Override
  public SessionViewModel get() {
    // Java evaluates these provider calls left to right, in constructor order. If a provider
    // throws, the later providers are not asked and no view model is built. Each call constructs a
    // new SessionViewModel.
    return newInstance(getSessionContentProvider.get(), observeProgressProvider.get(), savePositionProvider.get(), saveButtonActionHistoryProvider.get(), getButtonActionHistoryProvider.get(), saveSurveyAnswerHistoryProvider.get(), getSurveyAnswerHistoryProvider.get());
  }

  public static SessionViewModel_Factory create(
      Provider<GetSessionDetail> getSessionContentProvider,
      Provider<ObserveSessionProgress> observeProgressProvider,
      Provider<SaveSessionPosition> savePositionProvider,
      Provider<SaveButtonActionHistory> saveButtonActionHistoryProvider,
      Provider<GetButtonActionHistory> getButtonActionHistoryProvider,
      Provider<SaveSurveyAnswerHistory> saveSurveyAnswerHistoryProvider,
      Provider<GetSurveyAnswerHistory> getSurveyAnswerHistoryProvider) {
    // The argument order must match the private constructor. All seven types differ, so swapping
    // two arguments would fail to compile rather than misroute a dependency.
    return new SessionViewModel_Factory(getSessionContentProvider, observeProgressProvider, savePositionProvider, saveButtonActionHistoryProvider, getButtonActionHistoryProvider, saveSurveyAnswerHistoryProvider, getSurveyAnswerHistoryProvider);
  }

  public static SessionViewModel newInstance(GetSessionDetail getSessionContent,
      ObserveSessionProgress observeProgress, SaveSessionPosition savePosition,
      SaveButtonActionHistory saveButtonActionHistory,
      GetButtonActionHistory getButtonActionHistory,
      SaveSurveyAnswerHistory saveSurveyAnswerHistory,
      GetSurveyAnswerHistory getSurveyAnswerHistory) {
    // Forwards the resolved use cases unchanged and in the same order. get() goes through here, so
    // both paths build the view model the same way.
    return new SessionViewModel(getSessionContent, observeProgress, savePosition, saveButtonActionHistory, getButtonActionHistory, saveSurveyAnswerHistory, getSurveyAnswerHistory);
  }
}
