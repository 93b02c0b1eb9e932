/*
 * Builds a media player and a network API as extension functions on module types; neither body
 * uses its receiver.
 */
package app.player

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.di3.ContentAdaptersProvider
import app.di3.StabilityMarkerThree
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import app.di.ProviderFactory
import retrofit2.Retrofit

object PlayerFactory : ProviderFactory {
    /**
     * Passing true lets the player manage audio focus; it also pauses when audio becomes noisy,
     * such as headphones being unplugged, and selects tracks with a default selector tied to the
     * same context.
     */
    @JvmStatic
    fun StabilityMarkerThree.createExoPlayer(
        context: Context,
        audioAttributes: AudioAttributes,
    ): ExoPlayer = ExoPlayer.Builder(context)
        .setAudioAttributes(audioAttributes, true)
        .setHandleAudioBecomingNoisy(true)
        .setTrackSelector(DefaultTrackSelector(context))
        .build()

    /**
     * Retrofit builds the implementation from MsLayoutApi's annotations; base URL and converters
     * come from the given instance.
     */
    @JvmStatic
    fun ContentAdaptersProvider.createMsLayoutApi(retrofit: Retrofit): MsLayoutApi {
        return retrofit.create(MsLayoutApi::class.java)
    }
}
