/*
 * Provides a static factory that builds a new GetClassificationPeltaVioUseCase for the given
 * players repository on each call.
 */
package app.preview

import app.di.ProviderFactory
import app.repositories.PlayersRepository
import football.domain.classification.GetClassificationPeltaVioUseCase

object PlayersUseCaseProvider : ProviderFactory {
    @JvmStatic
    fun providePlayersUseCase(playersRepository: PlayersRepository) = GetClassificationPeltaVioUseCase(playersRepository)
}
