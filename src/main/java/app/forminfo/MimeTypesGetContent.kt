/*
 * Contract for picking content that accepts a list of MIME types in place of the single type the
 * base contract takes.
 */
package app.forminfo

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

class MimeTypesGetContent: ActivityResultContracts.GetContent() {
    override fun createIntent(context: Context, input: String): Intent {
        // The input holds the accepted MIME types separated by ";"
        val acceptMimeTypes = input.split(";").toTypedArray()
        // The base intent allows any type, and the extra narrows it. For example,
        // "image/png;application/pdf" becomes two entries.
        val intent = super.createIntent(context, "*/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptMimeTypes)
        return intent
    }

}
