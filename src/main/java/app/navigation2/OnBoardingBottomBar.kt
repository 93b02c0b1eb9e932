/*
 * Draws the onboarding footer: a divider above a full-width row that holds a back control, a row
 * of step dots and a next or finish control. The caller passes the current step, the total step
 * count and whether advancing is allowed. The bar keeps no state of its own and only reports taps
 * through onBack and onNext. Step numbers are compared with OnBoardingStep keys, so callers pass
 * steps on the same 1-based scale.
 */
package app.navigation2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lfp.rac.R
import theme.LocalColors
import theme.getColors
import theme.getSpacings
import theme.getTypography

/**
 * Draws count dots from left to right, numbered from 1, and colors active the one whose number
 * equals selected; for example, count 4 with selected 2 gives inactive, active, inactive,
 * inactive. A selected value outside 1..count highlights no dot.
 */
@Composable
fun indicatorOnBoarding(
    count: Int,
    selected: Int
) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .padding(horizontal = 24.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The range is empty when count is zero or less, so no dots are drawn.
        for (i in 1..count) {
            val color = if (i == selected) LocalColors.current.interaction.active() else LocalColors.current.interaction.inactive()
            // A 4 dp square clipped with 50 percent corners renders as a circle.
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .width(4.dp)
                    .clip(RoundedCornerShape(50, 50, 50, 50))
                    .background(color)
            )

            // Spacers go only between dots, so four dots span 4*4 + 3*8 = 40 dp.
            if (i != count) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

/**
 * The back control is hidden on the first step, and the next label changes to finish on the last
 * step.
 */
@Composable
fun onBoardingBottomBar(
    step: Int,
    stepCount: Int,
    nextEnabled: Boolean,
    onBack: () -> Unit,
    onNext: () -> Unit
) {
    Column {
        Divider(color = getColors().motion.divider(), thickness = 1.dp)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(getColors().colors.background())
                .padding(top = getSpacings().top, bottom = getSpacings().bottom),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back button
            Row(
                modifier = Modifier
                    .padding(start = getSpacings().horizontal)
                    .alpha(if (step > OnBoardingStep.WELCOME.key) 1f else 0f)
                    .clickable {
                        // On the welcome step the back control is transparent but still takes its
                        // space and click area, so this check stops the hidden control from
                        // calling onBack.
                        if (step > OnBoardingStep.WELCOME.key) {
                            onBack()
                        }
                    },
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = stringResource(id = R.string.back),
                    tint = getColors().alpha.icon()
                )
                Text(
                    text = stringResource(id = R.string.back),
                    modifier = Modifier.padding(start = getSpacings().gap),
                    color = getColors().alpha.text(),
                    style = getTypography().button
                )
            }

            // The current step also serves as the selected dot number, so both use the same
            // 1-based numbering.
            indicatorOnBoarding(count = stepCount, selected = step)

            // Next button
            Row(
                modifier = Modifier
                    .padding(end = getSpacings().horizontal)
                    .clickable {
                        // The clickable stays active, so taps made while nextEnabled is false are
                        // dropped here; only the text and icon colors below show the disabled
                        // look.
                        if (nextEnabled) {
                            onNext()
                        }
                    },
                horizontalArrangement = Arrangement.Start
            ) {
                // When step equals stepCount, as with 4 of 4, the label reads finish, but the tap
                // still goes to onNext.
                val textRes = if (step == stepCount) R.string.finish else R.string.next
                Text(
                    text = stringResource(id = textRes),
                    modifier = Modifier.padding(end = getSpacings().gap),
                    color = if (nextEnabled) getColors().alpha.text() else getColors().alpha.textDisabled(),
                    style = getTypography().button
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = stringResource(id = R.string.next),
                    tint = if (nextEnabled) getColors().alpha.icon() else getColors().alpha.iconDisabled()
                )
            }
        }
    }
}
