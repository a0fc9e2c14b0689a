/*
 * The two values a Dispatcher qualifier can carry: Default and IO.
 */
package com.evmedex.mhf.core.common.data.utils

enum class MHFDispatchers {
    Default, IO
}
