/*
 * Enabling messaging auto-initialization lets the Firebase SDK generate and refresh this device's
 * registration token on its own.
 */
package com.evmedex.mhf.core.common.data.notifications

import com.evmedex.common.domain.repository.FirebaseControllerRepository
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import javax.inject.Inject

class FirebaseControllerImpl @Inject constructor() : FirebaseControllerRepository {
    override suspend fun enable() {
        Firebase.messaging.isAutoInitEnabled = true
    }
}
