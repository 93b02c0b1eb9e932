/*
 * Builds two objects by hand from the dependencies passed in: an AudioPlayerServiceHandler
 * wrapping the given ExoPlayer, and a GetFavouritesUseCase built on a ProfileRepository.
 */
package app.consents.ui

import androidx.media3.exoplayer.ExoPlayer
import app.repositories.ProfileRepository
import app.usecases.GetFavouritesUseCase
import com.weldaria.maker.common.components.audioplayer.AudioPlayerServiceHandler

object AudioProfileModule {

    fun provideAudioPlayer(player: ExoPlayer): AudioPlayerServiceHandler {
        return AudioPlayerServiceHandler(player)
    }

    fun provideProfileRepository(
        profileRepository: ProfileRepository
    ): GetFavouritesUseCase {
        return GetFavouritesUseCase(profileRepository)
    }
}
