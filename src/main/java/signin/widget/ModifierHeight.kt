package signin.widget

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A fixed height in dp, appended to [modifier]. */
fun modifierHeight(height: Int, modifier: Modifier = Modifier): Modifier = modifier.height(height.dp)

/** A fixed height of this many dp. */
fun Int.modifierHeight(): Modifier = Modifier.height(this.dp)

/** This modifier followed by a fixed height in dp. */
fun Modifier.modifierHeight(height: Number): Modifier = this.height(height.toFloat().dp)
