/*
 * Declares a suspending source of device and app information.
 */
package com.evmedex.mhf.core.common.data.datasources

import com.evmedex.common.domain.models.DeviceInfo

interface DeviceDataSource {
    suspend fun getDeviceInfo(): DeviceInfo
}
