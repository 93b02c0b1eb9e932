/*
 * Submits a form through the layout API and turns the outcome into a FormAnswerDto instead of
 * throwing ordinary exceptions. Cancellation is rethrown. A successful response returns the server
 * body. An error response is read as JSON for a code, a message and a list of violations. Network
 * and parse failures return whatever fields were filled before the failure.
 */
package app.repositories

import base.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.form.FormToSendDto
import com.weldaria.maker.repositories.remote.dto.form.FormViolationDto
import config.RepositoryConfig
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class FormRepository internal constructor(
        repositoryConfig: RepositoryConfig,
        private val layoutApi: MsLayoutApi,
        val assetsApi: MsAssetsApi
): BaseRepository(repositoryConfig) {

    suspend fun sendForm( formId: String, formToSendDto: FormToSendDto): FormAnswerDto {
        var code = ""
        var message = ""
        val violations = ArrayList<FormViolationDto>()
        try {
            val response = layoutApi.sendFormAPI(formId, formToSendDto, subscriptionKey())
            if (response.isSuccessful) {
                // A successful response with no body throws here, and the generic catch below
                // turns that into an answer with empty code, message and violations.
                return response.body() ?: throw HttpException(response)
            } else {
                //ERROR
                val errorBody = response.errorBody()?.string() ?: ""
                // An empty or non-JSON error body makes this throw JSONException, which is caught
                // below, so all fields stay empty.
                val jObjError = JSONObject(errorBody)
                // getString throws when a key is missing, so fields read before that point are
                // kept and later ones stay empty; for example, a body with a code but no message
                // yields only the code.
                code = jObjError.getString("code")
                message = jObjError.getString("message")
                val jArrayVio = jObjError.getJSONArray("violations")
                for (i in 0 until jArrayVio.length()) {
                    val jsonObject = jArrayVio.getJSONObject(i)
                    val propertyPath = jsonObject.getString("propertyPath")
                    // Shadows the outer message: this is the per-violation text, not the top-level
                    // one.
                    val message = jsonObject.getString("message")
                    violations.add(FormViolationDto(propertyPath, message))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Network failures get this fixed code with an empty message and no violations.
            code = "7777"
        } catch (e: CancellationException) {
            // Must come before the generic catch, or coroutine cancellation would be swallowed as
            // a form error.
            throw e
        } catch (e: Exception) {
            // Whatever was parsed before the failure is returned as is
        }
        return FormAnswerDto(
            message = message,
            code = code,
            violations = violations
        )
    }

}
