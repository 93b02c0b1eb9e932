package app.di2

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalTopBarColors
import app.theme.MakerTopBarColor
import app.theme.TopBarColor
import com.lfp.rac.R
import theme.LocalColorsOverrides
import theme.LocalTypography

/**
 * Each lambda lives in a private object, so one shared instance is built once and reused.
 */
object ConsentsAllComposables {

    val consentsAllTitle: @Composable () -> Unit =
        ConsentsAllTitleLambda.instance

    val consentsAllTopBar: @Composable () -> Unit =
        ConsentsAllTopBarLambda.instance

    val consentsAllTheme: @Composable () -> Unit =
        ConsentsAllThemeLambda.instance

    private object ConsentsAllTitleLambda {
        /**
         * The text colour comes from LocalTopBarColors; the !! throws if textColor is null there.
         */
        val instance: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.consents),
                style = LocalTypography.current.title40,
                color = LocalTopBarColors.current.textColor!!
            )
        }
    }

    private object ConsentsAllTopBarLambda {
        val instance: @Composable () -> Unit = {
            Column {
                // The title is read when the bar composes, so declaration order here does not
                // matter.
                TopAppBar(
                    title = consentsAllTitle,
                    backgroundColor = TopBarColor.getTopBarColors().backgroundColor!!
                )
                // The background and divider colours come from TopBarColor, not LocalTopBarColors;
                // a null colour throws.
                Divider(color = TopBarColor.getTopBarColors().borderBottomColor!!)
            }
        }
    }

    private object ConsentsAllThemeLambda {
        /**
         * The top bar is composed inside MakerTopBarColor, with the LocalColorsOverrides value as
         * its colours.
         */
        val instance: @Composable () -> Unit = {
            MakerTopBarColor(
                overrideColors = LocalColorsOverrides.current,
                content = ConsentsAllComposables.consentsAllTopBar
            )
        }
    }
}
