package app.repositories

import okhttp3.MultipartBody
import retrofit2.HttpException

class SendFileCoroutine(
    private val formRepository: FormRepository,
    private val filePart: MultipartBody.Part,
    private val metadataPart: MultipartBody.Part
) {

    suspend operator fun invoke(): Any {

        // The same subscription key is sent twice, as subscriptionKey and subscriptionKey2.
        val response = formRepository.assetsApi.sendFile(
            subscriptionKey = formRepository.subscriptionKey(),
            filePart = filePart,
            metadataPart = metadataPart,
            subscriptionKey2 = formRepository.subscriptionKey()
        )

        // Returns the body only for a successful, non-null reply; a 2xx with no body still throws
        // HttpException.
        return response.takeIf {
            response.isSuccessful && response.body() != null
        }?.body() ?: throw HttpException(response)
    }

}
