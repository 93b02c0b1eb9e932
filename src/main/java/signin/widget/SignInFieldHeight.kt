package signin.widget

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Gives [modifier] a fixed height of [height] dp, as the sign-in form fields use.
 */
fun modifierHeight(height: Int, modifier: Modifier): Modifier = modifier.height(height.dp)
