/*
 * Enumerates exactly two survey kinds for the models to tell apart: QUIZ and OTHER.
 */
package com.evmedex.features.coaching.domain.models

enum class SurveyType { QUIZ, OTHER }
