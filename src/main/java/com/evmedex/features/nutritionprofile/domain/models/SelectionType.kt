/*
 * Says whether a selection allows one choice or several.
 */
package com.evmedex.features.nutritionprofile.domain.models

enum class SelectionType { SINGLE, MULTIPLE }
