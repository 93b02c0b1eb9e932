/*
 * Composable that draws the ic_x drawable as an icon, with the content description "clear" and the
 * icon tint colour from the current theme's LocalColors.
 */
package app.login

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lfp.rac.R
import theme.LocalColors

object PrivacyPolicyIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_x),
            contentDescription = "clear",
            tint = LocalColors.current.colors.iconTint
        )
    }
}
