/*
 * Qualifier annotation, kept at runtime, that tells apart injected bindings of one type.
 */
package com.evmedex.mhf.core.common.data.utils

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
