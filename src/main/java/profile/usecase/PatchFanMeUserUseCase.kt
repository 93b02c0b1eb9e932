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
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result
import app.result.onFailure
import timber.log.Timber

class PatchFanMeUserUseCase(
    private val session: AppSession,
    private val remoteSource: ProfileRepository,
    private val profileRepository: UserDao
) {


    /**
     * Sends the names and consent flag to the remote profile first, then copies them into the
     * local fan and the session. Any throwable, including one from the local update, becomes a
     * logged Failure.
     */
    suspend operator fun invoke(
        userId: String,
        firstName: String,
        lastName: String,
        dataShareConsent: Boolean
    ): Result<ErrorResult, Unit> {
        return withContext<Result<ErrorResult, Unit>>(Dispatchers.IO) {
            try {
                val token = session.auth?.authToken ?: ""
                val language = LocaleUtils.getLocaleTag()
                // The remote call runs in Dispatchers.IO plus NonCancellable, and its return value is not used.
                withContext(Dispatchers.IO + NonCancellable) {
                    PatchFanMeCoroutine(
                        repository = remoteSource,
                        language = language,
                        firstName = firstName,
                        lastName = lastName,
                        token = token,
                        noSendDataToThirds = dataShareConsent
                    )()
                }
                // Actualizar el usuario (FanEntity) en la DB
                val currentFan = profileRepository.getAll()
                // The local fan and session change only after the remote call returns without
                // throwing, so a failed call leaves them untouched.
                if (currentFan != null) {
                    currentFan.name = firstName
                    currentFan.surname = lastName
                    currentFan.noSendDataToThirds = dataShareConsent
                    profileRepository.update(currentFan)
                    // Refrescar también la sesión con la entidad actualizada
                    session.fan = pw0.f(currentFan)
                } else {
                    // Si no hay FanEntity almacenada, limpiar la sesión
                    session.fan = null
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
