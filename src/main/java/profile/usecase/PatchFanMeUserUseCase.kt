package profile.usecase

import app.buttons.logMessage
import app.fenbevik.LocaleUtils
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.PatchFanMeCoroutine
import app.repositories.ProfileRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.google.android.gms.internal.ads.pw0
import dao.UserDao
import kotlinx.coroutines.a2_2
import kotlinx.coroutines.v0_2
import kotlinx.coroutines.withContext
import app.result.Result
import app.result.onFailure

class PatchFanMeUserUseCase(
    private val session: AppSession,
    private val remoteSource: ProfileRepository,
    private val profileRepository: UserDao
) {


    /**
     * Sends the names and consent flag to the remote profile first, then copies the names into the
     * local fan and the session. Any throwable, including one from the local update, becomes a
     * logged Failure.
     */
    suspend operator fun invoke(
        userId: String,
        firstName: String,
        lastName: String,
        dataShareConsent: Boolean
    ): Result<ErrorResult, Unit> {
        return withContext<Result<ErrorResult, Unit>>(v0_2.c) {
            try {
                val token = session.auth?.authToken ?: ""
                val language = LocaleUtils.getLocaleTag()
                // The remote call runs in v0_2.c plus a2_2.d_3, and its return value is not used.
                withContext(v0_2.c + a2_2.d_3) {
                    PatchFanMeCoroutine(
                        ProfileRepository = remoteSource,
                        userId = userId,
                        language = language,
                        firstName = firstName,
                        lastName = lastName,
                        token = token,
                        noSendDataToThirds = dataShareConsent
                    )
                }
                // Actualizar el usuario (FanEntity) en la DB
                val currentFan = profileRepository.getAll()
                // The local fan and session change only after the remote call returns without
                // throwing, so a failed call leaves them untouched.
                if (currentFan != null) {
                    currentFan.name = firstName
                    currentFan.surname = lastName
                    currentFan.noSendDataToThirds = currentFan.noSendDataToThirds
                    profileRepository.update(currentFan)
                    // Refrescar también la sesión con la entidad actualizada
                    session.fan = pw0.f(currentFan)
                } else {
                    // Si no hay FanEntity almacenada, limpiar la sesión
                    session.fan = null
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
