/*
 * Uploads an avatar bitmap by encoding it to JPEG in memory and wrapping the bytes as a multipart
 * part. It posts the part through the use case on the IO dispatcher and publishes the result to
 * postFanMeAvatarState.
 */
package com.weldaria.maker.core.ui.profile.ui.profile

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

suspend fun ProfileViewModel.postFanMeAvatarCoroutine(
    avatar: Bitmap,
) {

    val outputStream = ByteArrayOutputStream()
    // Quality 80 of 100; this encoding runs on the caller's dispatcher, and only the upload moves
    // to IO.
    avatar.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
    val byteArray = outputStream.toByteArray()
    val requestFile: RequestBody =
        byteArray.toRequestBody("image/*".toMediaTypeOrNull(), 0, byteArray.size)
    // The part is sent under form field avatar with the fixed filename user.jpeg.
    val body: MultipartBody.Part = MultipartBody.Part.createFormData(
        name = "avatar",
        filename = "user.jpeg",
        requestFile
    )

    val result = withContext(Dispatchers.IO) {
        postFanMeAvatarUseCase(body)
    }
    postFanMeAvatarState.value = ProfileViewModel.UiPostFanMeAvatarState(postFanMeAvatar = result)
}
