/*
 * Registers a user: it reads the device details, copies them into the submitted registration and
 * sends that through the repository. When the response is a Success with data, it stores the
 * returned user info. Callers then get a result carrying Unit instead of the registration data.
 */
package com.evmedex.mhf.features.onboarding.domain.usecase

import com.evmedex.common.domain.models.DeviceInfo
import com.evmedex.common.domain.usecases.GetDeviceInfoUseCase
import com.evmedex.common.domain.usecases.SetUserInfoUseCase
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.common.domain.utils.asEmptyDataResult
import com.evmedex.mhf.features.onboarding.domain.models.UserRegister
import com.evmedex.mhf.features.onboarding.domain.repository.AuthRepository
import javax.inject.Inject

class RegisterUserUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val setUserInfoUseCase: SetUserInfoUseCase,
    private val getDeviceInfoUseCase: GetDeviceInfoUseCase
) {
    suspend operator fun invoke(userRegister: UserRegister): Result<Unit, DataError.Remote> {
        val deviceInfo = getDeviceInfoUseCase()
        val toRegister = createUserToRegister(userRegister, deviceInfo)
        val result = authRepository.register(toRegister)
        // Only a Success with data triggers saving user info. Errors and empty successes go on to
        // the final conversion without any side effect.
        when (result) {
            is Result.Error, is Result.SuccessEmpty -> {}
            is Result.Success -> setUserInfoUseCase(result.data)
        }
        return result.asEmptyDataResult()
    }

    /**
     * Every DeviceInfo field listed here overwrites what the caller set in the same UserRegister
     * field. All other fields are carried over by copy.
     */
    private fun createUserToRegister(userRegister: UserRegister, deviceInfo: DeviceInfo) = userRegister.copy(
        deviceModel = deviceInfo.deviceModel,
        deviceBrand = deviceInfo.deviceBrand,
        osVersion = deviceInfo.osVersion,
        appVersion = deviceInfo.appVersion,
        appVersionCode = deviceInfo.appVersionCode,
        deviceCarrier = deviceInfo.deviceCarrier,
        hasTelephone = deviceInfo.hasTelephone,
        operatingSystem = deviceInfo.operatingSystem,
        deviceManufacturer = deviceInfo.deviceManufacturer,
    )
}
