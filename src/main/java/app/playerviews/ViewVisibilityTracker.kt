/*
 * Holds a view with a visibility flag, initially false, and an ordered set of observers.
 */
package app.playerviews

import android.view.View

import java.util.LinkedHashSet

class ViewVisibilityTracker(
    val targetView: View,
) {
    var visible: Boolean = false
    val observers: LinkedHashSet<*> = LinkedHashSet<Any?>()
}
