/*
 * Uploads one file together with its metadata part through the form repository's assets API and
 * returns the resulting FileUrlDto. The same subscription key is sent both as a header and as a
 * query parameter.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.form.FileUrlDto
import okhttp3.MultipartBody
import retrofit2.HttpException

class SendFileCoroutine(
    private val formRepository: FormRepository,
    private val filePart: MultipartBody.Part,
    private val metadataPart: MultipartBody.Part
) {

    suspend operator fun invoke(): FileUrlDto {

        val response = formRepository.assetsApi.sendFile(
            headerOcpApimSubscriptionKey = formRepository.subscriptionKey(),
            file = filePart,
            fileInfo = metadataPart,
            queryKey = formRepository.subscriptionKey()
        )

        // takeIf gives null when the call failed or had no body, so the elvis throws HttpException
        // in either case.
        return response.takeIf {
            response.isSuccessful && response.body() != null
        }?.body() ?: throw HttpException(response)
    }

}
