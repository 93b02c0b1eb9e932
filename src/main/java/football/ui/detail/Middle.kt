/*
 * Renders the middle block of a player detail screen as a wrapping grid of label/value cells.
 * Middle builds an ordered map from the player's non-empty fields and hands each entry to
 * propertyRow. The nationality entry is routed to PropertyFlagInfo instead, which draws a round
 * flag image through ViewFlagNationality. Both cell composables choose their title and value
 * colours from the Mode variant.
 */
package football.ui.detail

import app.theme.navbar.orDefault
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.weldaria.maker.common.R

import app.styles.player.DetailColorsLocal

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode

import coil.compose.AsyncImage

import coil.decode.SvgDecoder

import coil.request.ImageRequest

import app.player.DetailPlayer

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import theme.getSpacings
import theme.getTypography

@Composable
fun Middle(detailPlayer: DetailPlayer, variant: Mode) {
    val context = LocalContext.current
    // The map is rebuilt on every recomposition. Because mutableMapOf keeps insertion order, the
    // order of the checks below is the order the cells appear on screen.
    val playerInformation = mutableMapOf<String, String>()
    if (detailPlayer.birthDate.isNotEmpty()) {
        playerInformation[context.getString(R.string.born)] =
            if (detailPlayer.birthDate.isNotEmpty())
                // LocalDate.parse only accepts ISO text such as "1990-03-07", which becomes "07
                // Mar 90" with a month abbreviation from the default locale. Any other non-empty
                // format throws here.
                LocalDate.parse(detailPlayer.birthDate)
                    .format(DateTimeFormatter.ofPattern("dd MMM yy")) else ""
    }

    if (detailPlayer.birthPlace.isNotEmpty()) {
        playerInformation[context.getString(R.string.birth_place)] = detailPlayer.birthPlace
    }

    // Only the code is stored. The cell loop below shows a flag for this key instead of the text.
    if (detailPlayer.nationality.code.isNotEmpty()) {
        playerInformation[context.getString(R.string.nationality)] =
            detailPlayer.nationality.code
    }

    if (detailPlayer.height.isNotEmpty()) {
        // For example, a height of "182" is shown as "182" followed by a space and the localized
        // centimetres unit.
        playerInformation[context.getString(R.string.height)] =
            "${detailPlayer.height} ${context.getString(R.string.centimeters)}"
    }

    if (detailPlayer.weight.isNotEmpty()) {
        playerInformation[context.getString(R.string.weight)] =
            "${detailPlayer.weight} ${context.getString(R.string.kilograms)}"
    }
    if (detailPlayer.bestFoot.name.isNotEmpty()) {
        playerInformation[context.getString(R.string.best_foot)] = detailPlayer.bestFoot.name
    }

    if (detailPlayer.debutYear.isNotEmpty()) {
        playerInformation[context.getString(R.string.debut_year)] = detailPlayer.debutYear
    }

    // The field is a Boolean, so a row appears only when it is true. There is no "no" row for
    // false.
    if (detailPlayer.international) {
        playerInformation[context.getString(R.string.international)] =
            context.resources.getString(R.string.yes)
    }

    // With SizeMode.Expand, cells wrap onto new lines as the width runs out. Spacing d is used on
    // three sides and the smaller step a at the bottom.
    FlowRow (
        Modifier
            .fillMaxWidth()
            .padding(
                start = getSpacings().d,
                top = getSpacings().d,
                end = getSpacings().d,
                bottom = getSpacings().a,
            ),
        SizeMode.Expand,
    ) {
        playerInformation.toList().forEach {
            // The entry is matched by its localized label text, so another field whose label
            // resolved to the same string would also be drawn as a flag.
            if (it.first == stringResource(R.string.nationality)) {
                PropertyFlagInfo(stringResource(R.string.nationality), detailPlayer, variant)
            } else {
                propertyRow(it.first, it.second, variant)
            }
        }
    }
}


@Composable
fun PropertyFlagInfo(key: String, detailPlayer: DetailPlayer, variant: Mode) {
    val colors = DetailColorsLocal.current
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Mode.A and Mode.B each have their own title colour, and every other variant falls back
        // to the C colours.
        Text(
            text = key, modifier = Modifier.padding(bottom = getSpacings().a),
            color = if (variant == Mode.A)
                colors.headerAStatTitleColor.orDefault()
            else if (variant == Mode.B)
                colors.headerBStatTitleColor.orDefault()
            else colors.headerCStatTitleColor.orDefault(),
            style = getTypography().body
        )
        ViewFlagNationality(detailPlayer)
    }
}

@Composable
fun ViewFlagNationality(detailPlayer: DetailPlayer) {
    // The flag address is built from the lowercased code even when the code is empty. The check
    // below then skips drawing in that case.
    val lowerCaseCode = detailPlayer.nationality.code.lowercase()
    val img =
        "https://flagicons.lipis.dev/flags/4x3/$lowerCaseCode.svg"
    if (detailPlayer.nationality.code.isNotEmpty()) {
        // The image is clipped to a 24dp circle with a 1dp black ring, and Crop fills the circle
        // instead of letterboxing.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .border(width = 1.dp,shape = CircleShape, color = Color.Black),
            contentAlignment = Alignment.Center
        ) {
            // The SVG decoder factory lets Coil render the vector flag. The placeholder drawable
            // shows while loading and stays if loading fails.
            AsyncImage (
                model = ImageRequest.Builder(LocalContext.current)
                    .data(img)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = "",
                modifier = Modifier.clip(CircleShape),
                placeholder = painterResource(R.drawable.placeholder),
                error = painterResource(R.drawable.placeholder),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** One label/value row of the player's information, coloured like the flag row by variant. */
@Composable
fun propertyRow(key: String, value: String, variant: Mode) {
    val colors = DetailColorsLocal.current
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = key, modifier = Modifier.padding(bottom = getSpacings().a),
            color = if (variant == Mode.A)
                colors.headerAStatTitleColor.orDefault()
            else if (variant == Mode.B)
                colors.headerBStatTitleColor.orDefault()
            else colors.headerCStatTitleColor.orDefault(),
            style = getTypography().body
        )
        // The value uses the value colour set of the same variant, while the label above uses the
        // title colours.
        Text(
            text = value,
            color = if (variant == Mode.A)
                colors.headerAStatValueColor.orDefault()
            else if (variant == Mode.B)
                colors.headerBStatValueColor.orDefault()
            else colors.headerCStatValueColor.orDefault(),
            style = getTypography().body
        )
    }
}
