/*
 * Loads a string resource and underlines the first place where a second resource's string occurs
 * in it.
 */
package app.fenbevik

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

fun buildUnderlinedText(
    context: Context,
    @StringRes textRes: Int,
    @StringRes underlinedRes: Int,
) = buildAnnotatedString {
    val text = context.getString(textRes)
    val underlinedText = context.getString(underlinedRes)
    // If the substring is absent, indexOf returns -1 and the text is appended unstyled. For
    // example, "Tap here" with "here" underlines indices 4 to 8.
    val startIndex = text.indexOf(underlinedText)
    val endIndex = startIndex + underlinedText.length
    append(text)
    if (startIndex >= 0) {
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), startIndex, endIndex)
    }
}
