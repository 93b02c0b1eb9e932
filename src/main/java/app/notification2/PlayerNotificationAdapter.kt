package app.notification2

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import f.g_2
import q.h_2
import s.a_2

// PlayerNotificationManager per la notifica audio
@UnstableApi
internal class PlayerNotificationAdapter(
    private val context: Context,
    private val contentIntent: PendingIntent?
) : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * The same intent is returned for every media item; a null constructor value leaves the
     * notification without a content intent.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return contentIntent
    }

    /**
     * Missing metadata gives an empty string instead of null. The display title is shown as the
     * text and the album title as the title.
     */
    override fun getCurrentContentText(player: Player): CharSequence {
        return player.mediaMetadata.displayTitle ?: ""
    }

    override fun getCurrentContentTitle(player: Player): CharSequence {
        return player.mediaMetadata.albumTitle ?: ""
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        // Stays null unless a runs before imageLoader.a returns. The callback parameter is never
        // called, so a later load does not update this icon.
        var bitmap: Bitmap? = null
        val imageLoader = g_2.a_2(context).a()

        val request = h_2.a_2(context)
        request.c = player.mediaMetadata.artworkUri
        // Only a successful load stores the artwork bitmap
        request.d_3 = object : a_2 {
            override fun a(drawable: Drawable?) {
                bitmap = (drawable as BitmapDrawable).bitmap
            }

            override fun b(drawable: Drawable?) {}

            override fun c(drawable: Drawable?) {}
        }
        request.b()

        imageLoader.a(request.a())
        return bitmap
    }
}
