/*
 * Supplies the media notification's tap intent, title, text and large icon from the player's
 * current media metadata, for PlayerNotificationManager to call. Missing title or text becomes an
 * empty string. The icon is loaded asynchronously with Coil from the artwork URI and delivered
 * through the BitmapCallback, so the value returned directly is usually null.
 */
package app.notification2

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

// PlayerNotificationManager per la notifica audio
@UnstableApi
internal class PlayerNotificationAdapter(
    private val context: Context,
    private val contentIntent: PendingIntent?
) : PlayerNotificationManager.MediaDescriptionAdapter {

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return contentIntent
    }

    override fun getCurrentContentText(player: Player): CharSequence {
        // The text line comes from the display title, while the title line below comes from the
        // album title.
        return player.mediaMetadata.displayTitle ?: ""
    }

    override fun getCurrentContentTitle(player: Player): CharSequence {
        return player.mediaMetadata.albumTitle ?: ""
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        // Stays null unless onSuccess runs before imageLoader.enqueue returns. A later load hands the artwork
        // to the callback, which updates this icon.
        var bitmap: Bitmap? = null
        // A new ImageLoader is built on every call, so nothing is shared between icon requests.
        val imageLoader = ImageLoader.Builder(context).build()

        val request = ImageRequest.Builder(context)
            .data(player.mediaMetadata.artworkUri)
            // Only a successful load stores the artwork bitmap
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    // The loaded drawable must be a BitmapDrawable for this cast to succeed.
                    bitmap = (result as BitmapDrawable).bitmap
                    bitmap?.let { callback.onBitmap(it) }
                }

                // A failed load does nothing, so the callback is never invoked and the
                // notification keeps no large icon.
                override fun onError(error: Drawable?) {}

                override fun onStart(placeholder: Drawable?) {}
            })

        imageLoader.enqueue(request.build())
        return bitmap
    }
}
