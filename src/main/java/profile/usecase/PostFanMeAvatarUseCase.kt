package profile.usecase

import app.buttons.logMessage
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.PostFanMeAvatarCoroutine
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import kotlinx.coroutines.a2_2
import kotlinx.coroutines.v0_2
import kotlinx.coroutines.withContext
import app.result.Result
import app.result.onFailure

class PostFanMeAvatarUseCase(
    private val session: AppSession,
    private val remoteSource: ProfileRepository,
) {

    /**
     * Uploads avatarPart with the session's token and leaves the local profile and session
     * unchanged. Success means the upload returned without throwing; any throwable becomes a
     * logged Failure.
     */
    suspend operator fun invoke(
        avatarPart: np.w_2.c_2
    ): Result<ErrorResult, Unit> {
        return withContext<Result<ErrorResult, Unit>>(v0_2.c) {
            try {
                // A missing auth or token does not stop the upload.
                val token = session.auth?.authToken ?: ""
                withContext(v0_2.c + a2_2.d_3) {
                    PostFanMeAvatarCoroutine(
                        avatarPart,
                        remoteSource = remoteSource,
                        token = token
                    )
                }
                Result.Success(Unit)
            } catch (e: Throwable) {
                rq.a_2.a.c(e)
                val error = e.toErrorResult()
                Result.Failure(error)
            }
        }.onFailure { e ->
            logMessage(e.errorMessage())
        }
    }

}
