/*
 * Acts as a drawWithContent callback that draws the node's own content and then a 2-pixel line
 * across its bottom edge.
 */
package app.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object UnderlineDrawer : (ContentDrawScope) -> Unit {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        with(contentDrawScope) {
            // The content is drawn first so the line lands on top of it.
            drawContent()
            drawLine(
                color = Color(4282250420L),
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = 2f,
            )

        }
    }
}
