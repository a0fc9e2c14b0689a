/*
 * Injection qualifier kept at runtime; its MHFDispatchers value selects which binding is wanted.
 */
package com.evmedex.mhf.core.common.data.utils

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val mhfDispatchers: MHFDispatchers)
