package com.evmedex.mhf.core.common.data.datasources.impl

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.evmedex.common.domain.models.DeviceInfo
import com.evmedex.mhf.core.common.data.datasources.DeviceDataSource
import com.evmedex.mhf.core.common.data.utils.Dispatcher
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Implementación Android del [DeviceDataSource] que recolecta metadata dinámica de la app y el dispositivo.
 * 
 * Obtiene:
 * - Información del paquete (versión y código de versión)
 * - Información del hardware (brand, model)
 * - Información de la red (operador)
 * - Sistema operativo (Android)
 * 
 * @param ioDispatcher Dispatcher para operaciones en segundo plano
 * @param context Contexto de la aplicación
 */
class AndroidDeviceDataSource @Inject constructor(
    @Dispatcher(MHFDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context
) : DeviceDataSource {

    /**
     * Runs on the IO dispatcher because the package manager and telephony lookups are blocking
     * system calls.
     */
    override suspend fun getDeviceInfo(): DeviceInfo = withContext(ioDispatcher) {
        // Queries the app's own package, so the name is always installed.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Only the operator name and phone type are read, and neither needs a runtime permission.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // PHONE_TYPE_NONE means there is no voice radio, as on Wi-Fi-only tablets. The operator
        // name is empty when the device is not registered, and a null versionName becomes
        // "Unknown".
        DeviceInfo(
            deviceBrand = Build.BRAND,
            deviceModel = Build.MODEL,
            deviceCarrier = tm.networkOperatorName.orEmpty(),
            hasTelephone = !(tm.phoneType == TelephonyManager.PHONE_TYPE_NONE),
            deviceManufacturer = Build.MANUFACTURER,
            operatingSystem = "Android",
            osVersion = Build.VERSION.RELEASE,
            appVersion = packageInfo.versionName ?: "Unknown",
            appVersionCode = packageInfo.longVersionCode.toString(),
        )
    }
}
