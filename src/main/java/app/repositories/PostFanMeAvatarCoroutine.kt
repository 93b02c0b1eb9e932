/*
 * Uploads a fan avatar as one multipart part for the given user id and returns nothing on success.
 * It throws HttpException when the status fails or the body is null.
 */
package app.repositories

import okhttp3.MultipartBody
import retrofit2.HttpException

class PostFanMeAvatarCoroutine(
    private val avatar: MultipartBody.Part?,
    private val repository: ProfileRepository,
    private val userId: String
) {
    suspend operator fun invoke() {
        // Nothing to upload without an avatar
        var res = avatar?.let {
            repository.dspApi.postFanMeAvatar(
                repository.xTenantAppKey(),
                userId,
                it
            )
        } ?: return

        if (!res.isSuccessful || res.body() == null) {
            throw HttpException(res)
        }
    }
}
