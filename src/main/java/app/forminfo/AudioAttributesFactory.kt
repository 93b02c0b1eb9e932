/*
 * Supplies a static builder for audio attributes that mark playback as music content with media
 * usage; each call returns a new instance built from fixed settings.
 */
package app.forminfo

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import app.di3.StabilityMarkerThree
import app.di.ProviderFactory

class AudioAttributesFactory : ProviderFactory {
    companion object {
        /**
         * JvmStatic lets Java callers reach this on the class itself.
         */
        @JvmStatic
        fun buildAudioAttributes(stabilityMarker: StabilityMarkerThree): AudioAttributes {
            return AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build()
        }
    }
}
