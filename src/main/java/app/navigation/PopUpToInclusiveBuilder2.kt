/*
 * popUpTo block that sets inclusive, so the target entry is popped too.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveBuilder2 : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
