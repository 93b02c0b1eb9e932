package launcher

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode

/** The Compose roots in a view tree: the activity's own hosts, read as accessibility services do. */
fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every unmerged semantics node of the activity's window, parents before children. */
fun semanticsNodes(activity: Activity): List<SemanticsNode> =
    composeRoots(activity.window.decorView).flatMap { withDescendants(it.semanticsOwner.unmergedRootSemanticsNode) }

private fun withDescendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { withDescendants(it) }
