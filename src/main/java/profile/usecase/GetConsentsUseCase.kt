/*
 * Fetches the consents for a tag, passes them through i2_2.m and keeps only those meant for the
 * caller's user type, returning them as a Result. filterConsents needs no repository and can be
 * called on its own; invoke only adds the fetch and the shared failure path, where any Throwable
 * is logged, reported with logMessage and followed by ResultCompletion.complete.
 */
package profile.usecase

import app.buttons.logMessage
import config.UserType
import app.consents.Consents
import app.consents.ConsentsInfo
import app.repositories.ConsentsRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.google.android.gms.internal.ads.i2_2
import app.result.Result
import app.result.ResultCompletion
import app.logging.ErrorLogger
import java.util.Locale

class GetConsentsUseCase(private val consentsRepository: ConsentsRepository) {

    suspend operator fun invoke(
        tagName: String,
        logged: Boolean?,
        locale: String
    ): Result<ErrorResult, List<Consents>> {
        val result = try {
            val consentsInfo = i2_2.m(consentsRepository.fetchConsents(tagName))
            val consents = filterConsents(consentsInfo, logged, locale)
            Result.Success(consents)
        } catch (e: Throwable) {
            ErrorLogger.logger.log(e)
            Result.Failure(e.toErrorResult())
        }
        when (result) {
            is Result.Failure -> {
                logMessage(result.error.errorMessage())
                ResultCompletion.complete(Unit)
            }
            is Result.Success -> {}
        }
        return result
    }

    companion object {

        /**
         * Keeps consents by user type: a consent with a null or empty userType list applies to
         * everyone, otherwise it must list the id of the type chosen from logged and locale. For
         * example, logged=true with a locale matching FAN's key keeps consents listing FAN.id,
         * while logged=false or null keeps those listing GUEST.id.
         */
        fun filterConsents(consentsInfo: ConsentsInfo, logged: Boolean?, locale: String): MutableList<Consents> {
            val filteredConsents = mutableListOf<Consents>()
            val noConsents = mutableListOf<Consents>()

            consentsInfo.consents.forEach { consent ->
                val userTypes = consent.userType

                when (logged) {
                    true -> {
                        // Both sides are lowercased with Locale.ROOT so the match ignores case and
                        // the device's language rules; FAN is checked before PROSPECTS, and a
                        // logged user whose locale matches neither key gets an empty list.
                        if (UserType.FAN.key.lowercase(Locale.ROOT) == locale.lowercase(Locale.ROOT)) {
                            if (userTypes.isNullOrEmpty() || userTypes.contains(UserType.FAN.id)) {
                                filteredConsents += consent
                            }
                        } else if (UserType.PROSPECTS.key.lowercase(Locale.ROOT) == locale.lowercase(Locale.ROOT)) {
                            if (userTypes.isNullOrEmpty() || userTypes.contains(UserType.PROSPECTS.id)) {
                                filteredConsents += consent
                            }
                        }
                    }
                    false, null -> {
                        if (userTypes.isNullOrEmpty() || userTypes.contains(UserType.GUEST.id)) {
                            filteredConsents += consent
                        }
                    }
                }
            }

            // logged=null picks 3, the same as false.
            val noConsentsTargetUserTypeKey = if (logged == true) 1 else 3

            // The no-consents are filtered the same way but are not part of the returned list.
            consentsInfo.noConsents.forEach { noConsent ->
                val userTypes = noConsent.userType
                if (userTypes.isNullOrEmpty() || userTypes.contains(noConsentsTargetUserTypeKey)) {
                    noConsents += noConsent
                }
            }

            return filteredConsents
        }

    }
}
