/*
 * Handles Firebase Cloud Messaging callbacks. A message with a notification payload becomes a
 * high-priority system notification on a general channel; a refreshed token is saved for the
 * current user. Before posting, showNotification makes sure the channel exists and builds a tap
 * intent that reopens the app's launch activity with a popup action and extra. Token saving runs
 * in the injected application scope on the IO dispatcher, so the callback returns at once.
 */
package com.evmedex.mhf.core.common.data.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evmedex.common.domain.models.DeviceNotificationToken
import com.evmedex.common.domain.repository.DeviceRepository
import com.evmedex.common.domain.repository.UserRepository
import com.evmedex.mhf.core.common.data.R
import com.evmedex.mhf.core.common.data.utils.ApplicationScope
import com.evmedex.mhf.core.common.data.utils.Dispatcher
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FirebaseInstanceIDService : Hilt_FirebaseInstanceIDService() {
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var deviceRepository: DeviceRepository

    @Inject
    @ApplicationScope
    lateinit var appScope: CoroutineScope

    @Inject
    @Dispatcher(MHFDispatchers.IO)
    lateinit var dispatcher: CoroutineDispatcher

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only messages with a notification block show anything, and data-only messages are just
        // logged below. A missing title or body becomes an empty string, and a missing popup key
        // gives an empty extra.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: " + it.body)
            val data = remoteMessage.data

            showNotification(
                title = it.title.orEmpty(),
                body = it.body.orEmpty(),
                dataPopup = data["popup"].orEmpty())
        }

        // Check if message contains a data payload.
        Log.d(TAG, "From: " + remoteMessage.from)
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: " + it.body)
        }
    }

    /**
     * Builds a PendingIntent that opens the app's launch Activity
     * with the popup action and the popup payload as an extra.
     */

    private fun buildTapPendingIntent(title: String, body: String, dataPopup: String): PendingIntent {
        // Reusing the launch intent opens whatever activity the launcher would start. CLEAR_TOP
        // with SINGLE_TOP delivers the intent to a running instance through onNewIntent instead of
        // stacking a new copy.
        val tapIntent = packageManager.getLaunchIntentForPackage(packageName)!!.apply {
             action = ACTION_SHOW_POPUP
             flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
             putExtra(ACTION_OPEN_POPUP, dataPopup)
        }

        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // A time-based request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT
        // doesn't overwrite an earlier notification's popup extra. The modulo keeps the value in
        // Int range, e.g. 5000000000 becomes 705032706.
        val requestCode = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()

        return PendingIntent.getActivity(this, requestCode, tapIntent, flags)
    }

    /** Creates the general notification channel if it does not exist yet (idempotent) */
    private fun createChannelIfNeeded() {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (nm.getNotificationChannel(CHANNEL_GENERAL) == null) {
            // A channel's importance can't be changed by code once the channel exists, so editing
            // it here only affects devices where the channel is still missing.
            val ch = NotificationChannel(
                CHANNEL_GENERAL,
                "General",
                NotificationManager.IMPORTANCE_HIGH
            )
            nm.createNotificationChannel(ch)
        }
    }

    private fun showNotification(title: String, body: String, dataPopup: String) {
        val app = this
        // On Android 8 and later, a notification posted to a channel that doesn't exist isn't
        // shown.
        createChannelIfNeeded()

        val pending = buildTapPendingIntent(title, body, dataPopup)

        val notification = NotificationCompat.Builder(app, CHANNEL_GENERAL)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()

        // An id taken from nanoTime gives each message its own slot, so a new notification doesn't
        // replace the previous one.
        NotificationManagerCompat.from(app)
            .notify((System.nanoTime() % Int.MAX_VALUE).toInt(), notification)
    }

    companion object {
        private const val TAG = "FirebaseService"
        const val ACTION_OPEN_POPUP = "popup"
        const val ACTION_SHOW_POPUP     = "com.evmedex.SHOW_POPUP"
        private const val CHANNEL_GENERAL = "general"
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        // Launching in the application scope lets the save finish after this callback returns.
        appScope.launch(dispatcher) {
            val user = userRepository.getUser()
            deviceRepository.saveDeviceToken(deviceNotificationToken = DeviceNotificationToken(
                userID = user.id,
                type = "ANDROID",
                token = token
            ))
        }
    }
}
