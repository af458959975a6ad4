/*
 * Wraps a context to prepare download notifications. Constructing it records a start time and
 * builds an intent that reopens HomeActivity. On Android 8 and later it also registers a
 * low-importance, silent download channel with the system notification manager.
 */
package app.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Build
import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity

class DownloadNotifier(context: Context?) : ContextWrapper(context) {
    /**
     * NEW_TASK allows starting the activity from a non-activity context. CLEAR_TOP reuses an
     * existing HomeActivity by clearing the activities above it.
     */
    private val homeIntent = Intent(baseContext, HomeActivity::class.java).let {
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        it
    }
    /**
     * Wall-clock milliseconds taken once, when the notifier is built.
     */
    var startTime = System.currentTimeMillis()
    private var manager: NotificationManager? = null

    /**
     * Runs on every construction from Android 8, which has channels; registering an existing
     * channel ID does not reset settings the user has changed.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("com.beta.new_fb_videodownloader.DOWNLOAD_CHANNEL",
                    "I_Channel", NotificationManager.IMPORTANCE_LOW)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = Color.GREEN
            // A null sound keeps every notification on this channel silent even at low importance.
            notificationChannel.setSound(null, null)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            if (manager == null) {
                manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            manager?.createNotificationChannel(notificationChannel)
        }
    }
}
