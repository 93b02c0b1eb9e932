/*
 * Fetches the remote config and combines it through applyRemoteConfig with the cached config and
 * the repository's config, then caches and returns the result; any Throwable is logged and
 * returned as Failure, without the message logging the other use cases do.
 */
package app.usecases

import app.config.mapper.applyRemoteConfig
import app.config2.Config
import app.model.AppSession
import app.repositories.ConfigRepository
import app.repositories.ErrorResult
import app.repositories.toErrorResult
import app.logging.ErrorLogger
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success

class GetRemoteConfigUseCase(private val cache: AppSession, private val repository: ConfigRepository) {
    suspend operator fun invoke(): Result<ErrorResult, Config> {
        return try {
            val currentConfig = cache.config
            val configDTO = repository.getConfig()
            val remoteConfig = configDTO.applyRemoteConfig(currentConfig, repository.config)
            // This is skipped if anything above throws, which leaves the cached config unchanged.
            cache.config = remoteConfig
            Success(remoteConfig)
        } catch (exception: Throwable) {
            ErrorLogger.error(exception)
            Failure(exception.toErrorResult())
        }
    }
}
