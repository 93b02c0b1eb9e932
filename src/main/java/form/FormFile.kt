package form

import android.net.Uri

/**
 * A file picked for a form question; id and url are filled in once it has been uploaded.
 */
data class FormFile(
    val fieldId: String,
    val uri: Uri,
    val name: String,
    val size: Long?
) {
    var id: String? = null
    var url: String? = null
}
