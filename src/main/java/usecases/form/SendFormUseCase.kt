/*
 * Sends form answers with a reCAPTCHA token. It builds the DTO, asks the session's client for a
 * token, sends the form under the given code and maps the reply. A Failure is logged and completes
 * ResultCompletion, while cancellation is thrown on instead.
 */
package usecases.form

import app.buttons.logMessage
import app.model.AppSession
import app.repositories.ErrorResult
import app.repositories.FormRepository
import app.repositories.errorMessage
import app.repositories.toErrorResult
import com.google.android.recaptcha.RecaptchaAction
import com.weldaria.maker.repositories.remote.dto.form.FormToSendDto
import form.FormPayload
import form.FormResponse
import mapper.ModuleMapper
import app.result.Result
import app.result.ResultCompletion
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class SendFormUseCase(
    private val formRepository: FormRepository,
    private val sessions: AppSession
) {
    suspend operator fun invoke(code: String, request: FormPayload): Result<ErrorResult, FormResponse> {
        val result: Result<ErrorResult, FormResponse> = try {
            val formToSend = FormToSendDto(request.answers,request.extra)
            // Without a recaptcha client in the session, the call fails before any request is
            // made.
            val client = sessions.recaptchaClient ?: throw Exception("Error en generacion del recaptcha client")
            val response = client.execute(RecaptchaAction.LOGIN)
            response.getOrNull()?.let {
                formToSend.setRecaptcha(it)
            }
            // A token error is only printed, and the form is still sent without a token.
            response.exceptionOrNull()?.let {
                println("Error Recaptcha: ${it.message }")
            }
            val sendResponse = formRepository.sendForm(code, formToSend )
            Result.Success(ModuleMapper.mapFormAnswer(sendResponse))

        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Timber.e(t)
            val errorResult = t.toErrorResult()
            Result.Failure(errorResult)
        }
        if (result is Result.Failure) {
            logMessage(result.error.errorMessage())
            ResultCompletion.complete(Unit)
        }
        return result
    }
}
