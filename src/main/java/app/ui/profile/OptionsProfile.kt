/*
 * Builds the profile screen's option list. OptionsProfile stacks tappable rows in a fixed order,
 * and TextOptions draws each one. TextOptions takes its row colours from ColorSchemeLocal and its
 * text style from LocalTypography, then passes a tap to the callback it was given. Two flags
 * decide which rows appear. Every row here is built with isFan set to true, so only the fan
 * colours are used.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lfp.rac.R
import profile.colors.ColorSchemeLocal
import theme.LocalTypography

/**
 * Rows appear top to bottom as edit profile, digital pass, favourites and interests. Each label
 * comes from a string resource, so its text follows the device locale.
 */
@Composable
fun OptionsProfile(
    onClickEditProfile: () -> Unit,
    onClickRalriVel: () -> Unit,
    showProfileOptions: Boolean,
    showRalriVel: Boolean,
    onClickFavourites: () -> Unit,
    onClickInterests : () -> Unit
) {


    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {

        // With showProfileOptions false the Column renders nothing, and showRalriVel is only
        // read inside this branch.
        if (showProfileOptions) {

            TextOptions(
                text = stringResource(id = R.string.edit_profile),
                isFan = true,
                onClickOption = onClickEditProfile
            )

            // The digital pass row appears between edit profile and favourites only when both
            // flags are true. Otherwise three rows are shown.
            if (showRalriVel) {

                TextOptions(
                    text = stringResource(id = R.string.digital_pass),
                    isFan = true,
                    onClickOption = onClickRalriVel
                )

            }

            TextOptions(
                text = stringResource(id = R.string.favourites),
                isFan = true,
                onClickOption = onClickFavourites
            )

            TextOptions(
                text = stringResource(id = R.string.interests),
                isFan = true,
                onClickOption = onClickInterests
            )

        }

    }
}

@Composable
fun TextOptions(
    text: String,
    isFan: Boolean,
    onClickOption: () -> Unit
) {

    val colors = ColorSchemeLocal.current
    // isFan picks between the fan and the guest row colours of the local scheme.
    val backgroundColor = (if (isFan) colors.rowBackgroundColorFan else colors.rowBackgroundColorGuest)!!
    val textColor = (if (isFan) colors.rowTextColorFan else colors.rowTextColorGuest)!!
    val arrowColor = (if (isFan) colors.rowArrowColorFan else colors.rowArrowColorGuest)!!

    Row(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .clickable {

                onClickOption()

            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 13.5.dp
            ),
            color = textColor,
            style = LocalTypography.current.body10
        )

        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.padding(
                end = 17.25.dp
            ),
            tint = arrowColor
        )

    }

}
