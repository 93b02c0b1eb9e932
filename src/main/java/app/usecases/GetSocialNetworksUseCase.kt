/*
 * Wraps the result of ow0.f on the repository's social network response in Success; any Throwable
 * from the fetch or from that call is logged and returned as Failure, with no message logging or
 * completion call.
 */
package app.usecases

import app.model.SocialNetwork
import app.repositories.ConfigRepository
import app.repositories.ErrorResult
import app.repositories.toErrorResult
import app.logging.ErrorLogger
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import com.google.android.gms.internal.ads.ow0

class GetSocialNetworksUseCase(private val repository: ConfigRepository) {
    suspend operator fun invoke(): Result<ErrorResult, List<SocialNetwork>> {
        return try {
            Success(ow0.f(repository.getSocialNetwork()))
        } catch (exception: Throwable) {
            ErrorLogger.error(exception)
            Failure(exception.toErrorResult())
        }
    }
}
