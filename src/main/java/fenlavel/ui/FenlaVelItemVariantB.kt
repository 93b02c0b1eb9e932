/*
 * Draws one FenlaVel as a card: a square logo at the top, the name, a row of small tags for the
 * foundation year and member count, then lines for address, phones, email and website, and last a
 * horizontal row for social networks. Spacing, radii and typography come from the theme getters
 * and colors from fansColors, all read once at the top. Each optional block appears only when its
 * value is positive or non-empty, so missing data takes no space. The click callback is passed
 * unchanged to LazyRowContent inside the social network row.
 */
package fenlavel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.imageUrlForSize
import app.fans.fansColors
import app.fenbevik.loadImage
import app.model.ImageSize2 as ImageSize
import app.model.SocialNetwork
import fenlavel.FenlaVel
import c4.fullAddress
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

/**
 * Stateless: everything shown comes from fenlaVel and the theme, and nothing is remembered between
 * recompositions.
 */
@Composable
fun FenlaVelItemVariantB(fenlaVel: FenlaVel, onSocialNetworkClick: (SocialNetwork) -> Unit) {

    // The theme values are read once here, so every child below uses the same spacing, radius,
    // typography and color objects in one composition.
    val theObjectStyle  = getObjectStyle()
    val theFansColors   = fansColors
    val theSpacings     = getSpacings()
    val theTypography   = getTypography()

    Card(
        shape = RoundedCornerShape(theObjectStyle.radius.card()),
        modifier = Modifier
            .padding(theSpacings.large)
    ) {
        // Every cardB color is force-unwrapped with !!, so if fansColors has any of them as null,
        // composing the card throws instead of falling back to a default.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(theFansColors.cardBBgColor!!)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                // This inner column paints the same background again and centers the logo
                // horizontally, while the outer column keeps the default start alignment for the
                // text below.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(theFansColors.cardBBgColor!!),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // A null logo gives an empty url rather than skipping the call, so the 188 dp
                    // slot is always laid out. Padding comes after size, so the top spacing is
                    // taken from inside the square, and Crop with TopCenter alignment fills what
                    // remains while keeping the top of the image.
                    loadImage(
                        url = fenlaVel.logo?.imageUrlForSize(ImageSize.LARGE) ?: "",
                        modifier =
                        Modifier
                            .size(188.dp)
                            .aspectRatio(1f)
                            .padding(top = theSpacings.medium),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter)
                }

                // The explicit 16 sp fontSize takes precedence over the size in
                // theTypography.body, while the style's other attributes still apply.
                Text(
                    text = fenlaVel.name,
                    color = theFansColors.cardBTitleColor!!,
                    fontSize = 16.sp,
                    style = theTypography.body,
                    modifier = Modifier
                        .padding(start = theSpacings.large, top = theSpacings.large, end = theSpacings.medium)
                )

                Spacer(modifier = Modifier.height(theSpacings.small))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = theSpacings.large),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A year of 0 or below hides the tag, so a missing year never shows as "0".
                    if (fenlaVel.foundationYear > 0) {
                        Box(
                            modifier = Modifier
                                .padding(end = theSpacings.small)
                                .clip(
                                    RoundedCornerShape(theObjectStyle.radius.small())
                                )
                                .background(theFansColors.cardBBgTagColor!!)
                        ) {
                            Text(
                                text = "${fenlaVel.foundationYear}",
                                fontSize = 10.sp,
                                color = theFansColors.cardBTagColor!!,
                                modifier = Modifier
                                    .padding(horizontal = theSpacings.medium, vertical = theSpacings.small)
                            )
                        }
                    }
                    // members is a String, so this is an exact text match: only the literal "0"
                    // hides the tag.
                    if (fenlaVel.members != "0") {
                        Box(
                            modifier = Modifier
                                .padding(end = theSpacings.small)
                                .clip(
                                    RoundedCornerShape(theObjectStyle.radius.small())
                                )
                                .background(theFansColors.cardBBgTagColor!!)
                        ) {

                            // Only the exact string "1" takes the singular resource; any other
                            // value, for example "12", takes the plural, giving "12 " followed by
                            // that text.
                            val memberText =
                                if (fenlaVel.members == "1") {
                                    LocalContext.current.resources.getString(com.lfp.rac.R.string.member)
                                }
                                else LocalContext.current.resources.getString(com.lfp.rac.R.string.members)

                            Text(
                                text = fenlaVel.members + " " + memberText,
                                fontSize = 10.sp,
                                color = theFansColors.cardBTagColor!!,
                                modifier = Modifier
                                    .padding(horizontal = theSpacings.medium, vertical = theSpacings.small)
                            )
                        }
                    }
                }

                // Medium gap between the tag row and the contact lines; it stays even when both
                // tags are hidden.
                Spacer(modifier = Modifier.height(theSpacings.medium))

                // fullAddress() runs here and again for the text, so both calls have to give the
                // same result for the check to match what is shown.
                if (fenlaVel.fullAddress().length > 0) {
                    Text(
                        text = fenlaVel.fullAddress(),
                        color = theFansColors.cardBCompleteAddressColor!!,
                        fontSize = 12.sp,
                        modifier =
                        Modifier
                            .padding(start = theSpacings.large, end = theSpacings.medium, bottom = theSpacings.extraSmall)
                    )
                }
                // Each contact line follows the same pattern: it is shown only when its string is
                // non-empty, uses its own cardB color, and shares the start, end and extra-small
                // bottom padding so the lines stack evenly.
                if (fenlaVel.mainTelephone.length > 0) {
                    Text(
                        text = fenlaVel.mainTelephone,
                        color = theFansColors.cardBMainTelephoneColor!!,
                        fontSize = 12.sp,
                        modifier =
                        Modifier
                            .padding(start = theSpacings.large, end = theSpacings.medium, bottom = theSpacings.extraSmall)
                    )
                }
                if (fenlaVel.secondaryTelephone.length > 0) {
                    Text(
                        text = fenlaVel.secondaryTelephone,
                        color = theFansColors.cardBSecondaryTelephoneColor!!,
                        fontSize = 12.sp,
                        modifier =
                        Modifier
                            .padding(start = theSpacings.large, end = theSpacings.medium, bottom = theSpacings.extraSmall)
                    )
                }
                if (fenlaVel.email.length > 0) {
                    Text(
                        text = fenlaVel.email,
                        color = theFansColors.cardBEmailColor!!,
                        fontSize = 12.sp,
                        modifier =
                        Modifier
                            .padding(start = theSpacings.large, end = theSpacings.medium, bottom = theSpacings.extraSmall)
                    )
                }
                if (fenlaVel.website.length > 0) {
                    Text(
                        text = fenlaVel.website,
                        color = theFansColors.cardBWebsiteColor!!,
                        fontSize = 12.sp,
                        modifier =
                        Modifier
                            .padding(start = theSpacings.large, end = theSpacings.medium, bottom = theSpacings.extraSmall)
                    )
                }

                // Large gap before the social network row; it is kept even when that row is not
                // shown.
                Spacer(modifier = Modifier.height(theSpacings.large))

                // A null list and an empty list both give 0, so either case skips the LazyRow
                // entirely.
                val socialNetworkCount = fenlaVel.socialNetworks?.size ?: 0

                if (socialNetworkCount > 0) {
                    // The 21 dp bottom padding applies only when the row is drawn, so a card
                    // without networks ends at the large spacer above.
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start  = 0.dp,
                                top    = 0.dp,
                                end    = 0.dp,
                                bottom = 21.dp
                            )

                    ) {

                        // Receives the whole fenlaVel and the caller's callback unchanged, so what
                        // a tap reports depends only on that call.
                        LazyRowContent(fenlaVel, onSocialNetworkClick)
                    }
                }
            }
        }
    }
}
