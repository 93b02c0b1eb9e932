/*
 * Acts as the AndroidView update callback for HtmlText: it parses the HTML into the TextView, then
 * sets the text color, a blue link color, a typeface from the style's font weight, and the text
 * size.
 */
package app.components2

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.core.text.HtmlCompat

class HtmlTextViewUpdate(
    val html: String,
    val color: Color,
    val textStyle: TextStyle?
) : (TextView) -> Unit {

    override fun invoke(view: TextView) {

        // A flag of 0 asks HtmlCompat for its legacy parsing mode.
        view.setText(HtmlCompat.fromHtml(this.html, 0))
        view.setTextColor(this.color.toArgb())
        // Links are always blue, whatever text color was passed.
        view.setLinkTextColor(Color.Blue.toArgb())
        val weight = this.textStyle?.fontWeight?.weight
        // Weights 600 to 800 use the bold face, every other weight the regular one.
        view.setTypeface(
            when (weight) {
                null -> null
                100, 200, 300, 400, 500 -> Typeface.DEFAULT
                600, 700, 800 -> Typeface.DEFAULT_BOLD
                else -> Typeface.DEFAULT
            }
        )
        // TextView reads this value in scaled pixels, so 16.sp gives 16; with no style or size it
        // falls back to 14.
        view.setTextSize(
            this.textStyle?.fontSize?.value ?: 14.0f)
    }
}
