/*
 * Suspends and returns DeviceInfo straight from DeviceRepository.getDeviceInfo, with no mapping or
 * error handling added here.
 */
package com.evmedex.common.domain.usecases

import com.evmedex.common.domain.models.DeviceInfo
import com.evmedex.common.domain.repository.DeviceRepository
import javax.inject.Inject

class GetDeviceInfoUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository
) {
    suspend operator fun invoke(): DeviceInfo{
        return deviceRepository.getDeviceInfo()
    }
}
