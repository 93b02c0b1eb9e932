/*
 * Parcelable holder of an input's text, empty by default, and a nullable error id.
 */
package form.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputFormWrapper(
    val value: String = "",
    val errorId: Int? = null,
) : Parcelable
