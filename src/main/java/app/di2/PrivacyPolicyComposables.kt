/*
 * Supplies the privacy policy screen's top bar and confirm label as composable lambdas, each
 * created once inside a private object. The top bar places a TopAppBar, titled by the title
 * lambda, above a divider. The title takes its colour from LocalTopBarColors, while the bar reads
 * TopBarColor.colors.
 */
package app.di2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.buttonContentColor as buttonTextColor
import app.theme.LocalTopBarColors
import app.theme.TopBarColor
import com.lfp.rac.R
import theme.LocalTypography
import theme.getTypography

object PrivacyPolicyComposables {

    val privacyPolicyTitle: @Composable () -> Unit =
        PrivacyPolicyTitleLambda.instance

    val privacyPolicyTopBar: @Composable () -> Unit =
        PrivacyPolicyTopBarLambda.instance

    /**
     * A RowScope receiver lets this lambda be passed straight into row-shaped content slots, such
     * as a Material Button's content.
     */
    val privacyPolicyButton: @Composable RowScope.() -> Unit =
        PrivacyPolicyButtonLambda.instance

    private object PrivacyPolicyTitleLambda {
        val instance: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.privacy_policy),
                style = LocalTypography.current.title40,
                color = LocalTopBarColors.current.textColor!!
            )
        }
    }

    private object PrivacyPolicyTopBarLambda {
        val instance: @Composable () -> Unit = {
            Column {
                TopAppBar(
                    title = privacyPolicyTitle,
                    backgroundColor = TopBarColor.colors.backgroundColor!!
                )
                // The divider and background read TopBarColor.colors, so both must set
                // non-null colours.
                Divider(color = TopBarColor.colors.borderBottomColor!!)
            }
        }
    }

    private object PrivacyPolicyButtonLambda {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.confirm),
                style = getTypography().button10,
                color = buttonTextColor()
            )
        }
    }
}
