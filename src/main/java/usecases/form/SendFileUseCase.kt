/*
 * Uploads a file the user picked. It copies the content URI into a cache file with the same name
 * and sends that file as multipart form data, with the field id under "key". Any thrown error is
 * logged and turned into a Failure. A Failure also logs its message and completes ResultCompletion
 * before it is returned.
 */
package usecases.form

import android.content.Context
import app.buttons.logMessage
import app.repositories.ErrorResult
import app.repositories.FormRepository
import app.repositories.SendFileCoroutine
import app.repositories.errorMessage
import app.repositories.toErrorResult
import form.FormFile
import form.UploadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.result.Result
import app.result.ResultCompletion
import timber.log.Timber
import java.io.File

class SendFileUseCase(
    private val formRepository: FormRepository
) {
    suspend operator fun invoke(context: Context, file: FormFile): Result<ErrorResult, UploadResult> {
        val result: Result<ErrorResult, UploadResult> = try {
            val cacheDir = context.cacheDir
            val createFile = File(cacheDir, file.name)
            // The name must resolve to a path inside the cache directory. A name such as "../x"
            // resolves outside it, so the code throws and the call returns a Failure.
            if (!createFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                throw IllegalArgumentException("Invalid file name: ${file.name}")
            }
            createFile.createNewFile()
            // If the resolver returns no stream, nothing is copied and the empty file is still
            // uploaded.
            java.io.FileOutputStream(createFile).use { fileOutputStream ->
                context.contentResolver.openInputStream(file.uri)?.use { iStream ->
                    iStream.copyTo(fileOutputStream)
                }
            }
            val requestBody = createFile.asRequestBody(MultipartBody.FORM)
            val key = MultipartBody.Part.createFormData("key", file.fieldId)
            val form = MultipartBody.Part.createFormData("file", file.name, requestBody)


            // NonCancellable lets the upload finish even if the caller is cancelled.
            val sendResponse = withContext(Dispatchers.IO + NonCancellable) {
                SendFileCoroutine(formRepository, key, form)()
            }
            // A missing key or url becomes an empty string.
            Result.Success(UploadResult(sendResponse.key.orEmpty(), sendResponse.url.orEmpty()))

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
