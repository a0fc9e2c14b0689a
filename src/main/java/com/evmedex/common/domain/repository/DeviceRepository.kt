/*
 * Provides DeviceInfo through a suspending call and sends a DeviceNotificationToken, whose result
 * is Unit on success or a remote DataError on failure.
 */
package com.evmedex.common.domain.repository

import com.evmedex.common.domain.models.DeviceInfo
import com.evmedex.common.domain.models.DeviceNotificationToken
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result

interface DeviceRepository{
    suspend fun getDeviceInfo(): DeviceInfo
    suspend fun saveDeviceToken(deviceNotificationToken: DeviceNotificationToken):Result<Unit,DataError.Remote>
    }
