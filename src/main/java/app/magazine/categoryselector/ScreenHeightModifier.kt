package app.magazine.categoryselector

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height

/**
 * Bounds a list to the screen's height, so a lazy list inside the scrolling page gets a finite
 * height; [modifier] is applied first.
 */
fun Modifier.withScreenHeight(screenHeightDp: Int, modifier: Modifier): Modifier =
    this.then(modifier).height(screenHeightDp.dp)
