/*
 * Immutable holder for device hardware, carrier, operating system and app version details, plus a
 * flag for telephony support.
 */
package com.evmedex.common.domain.models

data class DeviceInfo(
    val deviceBrand: String,
    val deviceModel: String,
    val deviceCarrier: String,
    val hasTelephone: Boolean,
    val deviceManufacturer: String,
    val operatingSystem: String,
    val osVersion: String,
    val appVersion: String,
    val appVersionCode: String,
)
