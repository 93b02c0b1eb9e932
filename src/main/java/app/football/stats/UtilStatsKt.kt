/*
 * Formats player statistics and lays them out as Compose pieces of a stats card. formatStat turns
 * a float into a short string with a comma decimal separator, and every composable here uses it
 * for its numbers. findStat pulls one number out of an untyped map, and percentOf computes a share
 * that is safe on a zero total. The composables draw an expandable header, a four-column table
 * (header plus rows), simple label/value rows, a ring chart with legend rows, and a yellow/red
 * card summary. None of them hold state: the values, the expansion rotation and the click handling
 * all come from the caller.
 */
package app.football.stats

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import java.math.RoundingMode
import java.text.DecimalFormat
import theme.getColors
import theme.getTypography

/**
 * DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros, rounding half up:
 * 3.456f gives "3.46", then "3,46"; 2.0f gives "2"; 0.125f gives "0,13".
 */
fun Float.formatStat() : String {
    val df = DecimalFormat("#.##").apply {
        roundingMode = RoundingMode.HALF_UP
    }

    // The pattern is built with the default locale's symbols, so where that separator is already a
    // comma there is no period and the replace changes nothing.
    return df.format(this).replace(".", ",")
}

// Returns the value stored under the given key when stats is a map, otherwise 0
fun findStat(stats : Any, name: String?) : Float {
    // Stays 0 when stats is not a map or when no key matches name.
    var f1 = 0F

    if (stats is Map<*, *>) {
        // The loop does not stop at a match, but since map keys are unique at most one entry can
        // set f1.
        for (stat in stats) {
            // The key is cast before comparing, so a map with a non-String key throws here. A null
            // name matches a null key.
            if ((stat.key as String?) == name) {
                // The value must be a Number; a null or non-numeric value fails this cast.
                f1 = (stat.value as Number).toFloat()
            }
        }
    }

    return f1
}

/**
 * A zero total returns 0 instead of dividing, and this check runs first, so 0 of 0 gives 0 rather
 * than 100.
 */
fun percentOf(part: Float, total: Float): Float {
    if (total == 0f) {
        return 0f
    }

    // An equal part and total give exactly 100. Otherwise the share is a plain ratio, for example
    // 3 of 4 gives 75, and a part larger than the total goes above 100.
    if (part == total) return 100f

    return part * 100 / total
}

/**
 * The whole row is the click target for onClickExpandCard. The chevron is rotated by the caller's
 * rotation in degrees, so the caller tracks whether the card is open and this only renders that
 * angle.
 */
@Composable
fun HeaderStatPlayer(title: String, rotation: Float, onClickExpandCard: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClickExpandCard() },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Text(
            text = title,
            color = LocalContentColor.current,
            style = getTypography().caption
        )
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_up),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .rotate(rotation),
            colorFilter = ColorFilter.tint(getColors().text.secondary)
        )
    }
}

/**
 * Uses the same 1.5/0.5/0.5/0.5 column weights as HeaderComplexTableStatsPlayer, so value1 and
 * value2 line up under its two headings and value3 sits under its blank last column.
 */
@Composable
fun RowComplexTableStatsPlayer(
    label: String,
    value1: Float? = null,
    value2: Float? = null,
    value3: Float,
    showPercent: Boolean = true,
    hideDivider: Boolean = false,
) {

    Column(verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(1.5f),
                color = LocalContentColor.current,
                style = getTypography().body2
            )
            // A null value1 or value2 shows "-" so the column keeps a placeholder.
            Text(
                text = value1?.let { value1.formatStat() } ?: "-",
                modifier = Modifier.weight(0.5f),
                color = LocalContentColor.current,
                textAlign = TextAlign.Center,
                style = getTypography().body2
            )
            Text(
                text = value2?.let { value2.formatStat() } ?: "-",
                modifier = Modifier.weight(0.5f),
                color = LocalContentColor.current,
                textAlign = TextAlign.Center,
                style = getTypography().body2
            )
            // value3 is always shown, with "%" appended unless showPercent is false: 66.666f gives
            // "66,67%".
            Text(
                text = value3.formatStat() + if (showPercent) "%" else "",
                modifier = Modifier.weight(0.5f),
                color = LocalContentColor.current,
                textAlign = TextAlign.End,
                style = getTypography().body2
            )
        }

        // hideDivider lets the caller drop the separator, for example under the last row of a
        // table.
        if (!hideDivider) {
            Divider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = getColors().dimension.dividerColor
            )
        }
    }
}

/**
 * Unlike the rows, the header always draws its divider underneath.
 */
@Composable
fun HeaderComplexTableStatsPlayer(labelTitle : String) {
    Column(verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            Text(
                text = labelTitle,
                modifier = Modifier.weight(1.5f),
                color = LocalContentColor.current,
                style = getTypography().subtitle1
            )
            Text(
                text = stringResource(id = R.string.ok_ok),
                modifier = Modifier.weight(0.5f),
                color = LocalContentColor.current,
                textAlign = TextAlign.Center,
                style = getTypography().body2
            )
            Text(
                text = stringResource(id = R.string.ko),
                modifier = Modifier.weight(0.5f),
                color = LocalContentColor.current,
                textAlign = TextAlign.Center,
                style = getTypography().body2
            )
            // The blank text has no content but takes the 0.5 weight, so the columns stay aligned
            // with the rows' value3 column.
            Text(
                text = "",
                modifier = Modifier.weight(0.5f),
                textAlign = TextAlign.End,
            )
        }
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = getColors().dimension.dividerColor
        )
    }
}

/**
 * A non-null total takes priority and the percent argument is then ignored.
 */
@Composable
fun RowSimpleTableStatsPlayer(
    label: String,
    value: Float,
    percent: Float?,
    total: Float? = null,
    hideDivider: Boolean = false,
) {

    Column(verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = label,
                color = LocalContentColor.current,
                style = getTypography().body2
            )

            // The percentage is computed here from value and total: value 3 with total 4 shows "3
            // de 4 (75%)".
            if (total !== null) {
                Text(
                    text = "${value.formatStat()} de ${total.formatStat()} (${
                        percentOf(
                            value,
                            total
                        ).formatStat()
                    }%)",
                    color = getColors().text.primary,
                    style = getTypography().subtitle1
                )
            } else {
                // Without total, the caller's percent is appended directly with no space, as in
                // "3(75%)". A null percent shows the value alone.
                Text(
                    text = value.formatStat() + if (percent != null) "(${percent.formatStat()}%)" else "",
                    color = getColors().text.primary,
                    style = getTypography().subtitle1
                )
            }
        }

        if (!hideDivider) {
            Divider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = getColors().dimension.dividerColor
            )
        }
    }
}

/**
 * Draws one arc per value around a ring, each sized by its share of the sum, with total and an
 * optional label centred inside. colors is read at every index of values, so it needs at least as
 * many entries.
 */
@Composable
fun ChartStatsPlayer(  values: List<Float> = emptyList(), colors: List<Color> = emptyList(), total: Float?, recoveries: String = "", size: Dp = 112.dp, strokeWidth: Dp = 12.dp) {
    // Despite its name, maxValue is the sum of all values, so the arc angles add up to 360.
    val maxValue = values.sum()

    // Example: values [1, 3] give shares 25 and 75, which become angles 90 and 270. When the sum
    // is 0 these lists are not read, because the grey ring branch runs instead.
    val porcentajes = values.map { (it * 100) / maxValue }
    val angles = porcentajes.map { (360 * it / 100) }

    Box(
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.size(size)) {

            // Compose measures angles clockwise from the 3 o'clock position, so -90 starts the
            // first arc at 12 o'clock.
            var empezar = -90f
            // Nothing to show: draw a plain grey ring
            if (maxValue == 0F) {
                drawArc(
                    color = Color(
                        0.6F,
                        0.6F,
                        0.6F
                    ),
                    startAngle = empezar,
                    sweepAngle = 360F,
                    useCenter = false,
                    style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Butt)
                )
            } else {
                for (i in values.indices) {
                    drawArc(
                        color = colors[i],
                        startAngle = empezar,
                        sweepAngle = angles[i],
                        useCenter = false,
                        style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Butt)
                    )
                    // Each arc starts where the previous one ended. With [1, 3], the second arc
                    // starts at 0 and sweeps 270 degrees back to -90.
                    empezar += angles[i]
                }
            }
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null total leaves an empty line above the label.
            Text(text = total?.formatStat() ?: "", color = LocalContentColor.current, textAlign = TextAlign.Center, style = getTypography().body1)
            if (recoveries.isNotEmpty()) {
                // If recoveries equals the localized recoveries string exactly, only its
                // characters 0 through 8 are kept and a period is added. Any other label is shown
                // whole, cut with an ellipsis to one line.
                Text(text = if (recoveries.equals(stringResource(id = R.string.recoveries))) recoveries.slice(0..8) + "." else recoveries, color = LocalContentColor.current, overflow = TextOverflow.Ellipsis, maxLines = 1, textAlign = TextAlign.Center, style = getTypography().subtitle2)
            }
        }
    }
}

/**
 * Shows a small colored dot, then the label filling the remaining width, then the figures at the
 * end. A present value shows "5 (62,5%)" for value 5 and percent 62.5; a null value shows just
 * "62,5%".
 */
@Composable
fun LegendChartStatsPlayer(label: String, value: Float?, percent: Float, color: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                bottom = 8.dp
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(color)
        )

        Text(
            text = label,
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            color = LocalContentColor.current,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().body2
        )

        Text(
            text = value?.let { "${value.formatStat()} (${percent.formatStat()}%)" } ?: "${percent.formatStat()}%",
            modifier = Modifier.weight(0.8f),
            color = LocalContentColor.current,
            textAlign = TextAlign.End,
            style = getTypography().body2
        )
    }
}

/**
 * Two equal-weight columns show yellow and red counts, each null count shown as "0". The card
 * icons come from the football module's resources and the captions from the common module's
 * strings.
 */
@Composable
fun DisplayCardsStatPlayer(yellow: Float?, red: Float?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = com.weldaria.maker.football.R.drawable.ic_yellow_card),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = yellow?.formatStat() ?: "0",
                modifier = Modifier.padding(top = 4.dp),
                color = LocalContentColor.current,
                style = getTypography().body1
            )
            Text(
                text = stringResource(id = R.string.yellow_cards),
                color = LocalContentColor.current,
                style = getTypography().body2
            )
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = com.weldaria.maker.football.R.drawable.ic_red_card),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = red?.formatStat() ?: "0",
                modifier = Modifier.padding(top = 4.dp),
                color = LocalContentColor.current,
                style = getTypography().body1
            )
            Text(
                text = stringResource(id = R.string.red_cards),
                color = LocalContentColor.current,
                style = getTypography().body2
            )
        }
    }
}
