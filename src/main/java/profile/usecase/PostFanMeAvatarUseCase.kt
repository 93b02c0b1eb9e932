/*
 * Uploads an avatar multipart part for the signed-in fan and reports the outcome as a Result. The
 * invoke call reads the session's auth token and runs the upload coroutine on the IO dispatcher.
 * Any throwable is logged, mapped to an ErrorResult failure, and has its message passed to
 * logMessage.
 */
package profile.usecase

import app.buttons.logMessage
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.PostFanMeAvatarCoroutine
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result
import app.result.onFailure
import timber.log.Timber

class PostFanMeAvatarUseCase(
    private val session: AppSession,
    private val remoteSource: ProfileRepository,
) {

    suspend operator fun invoke(
        avatarPart: okhttp3.MultipartBody.Part
    ): Result<ErrorResult, Unit> {
        return withContext<Result<ErrorResult, Unit>>(Dispatchers.IO) {
            try {
                // The session's auth token, or an empty string when there is none, is what gets
                // sent as userId.
                val token = session.auth?.authToken ?: ""
                // NonCancellable lets the upload run to completion once started, even if the
                // calling coroutine is cancelled.
                withContext(Dispatchers.IO + NonCancellable) {
                    PostFanMeAvatarCoroutine(
                        avatarPart,
                        repository = remoteSource,
                        userId = token
                    )()
                }
                Result.Success(Unit)
            } catch (e: Throwable) {
                Timber.e(e)
                val error = e.toErrorResult()
                Result.Failure(error)
            }
        }.onFailure { e ->
            logMessage(e.errorMessage())
        }
    }

}
