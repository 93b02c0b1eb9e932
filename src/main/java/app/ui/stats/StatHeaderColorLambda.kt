/*
 * A function object taking a Composer that calls HighlightedTextMatch with its stored title, color
 * and flags. It ignores invoke's changed argument and forces bit 0 on, so flags 4 become 5.
 */
package app.ui.stats

import androidx.compose.runtime.Composer

class StatHeaderColorLambda(
    private val title: String,
    private val changedFlags: Int,
    private val color: Long
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        HighlightedTextMatch(changedFlags or 1, color, composer, title)
    }
}
