/*
 * Renders one FenlaVel entry as a themed card: a square logo on the left and, beside it, a column
 * with the name, tag chips for foundation year and member count, optional contact lines and a
 * horizontal row of social network entries. Every color is read from fansColors with a non-null
 * assertion and every gap from spacings, so the theme colors must be set before composition or
 * rendering throws. Each optional part is shown only when its value is non-empty or positive, so
 * the card's height follows the data. Social network clicks are not handled here: the card passes
 * them to its caller through onSocialNetworkClick.
 */
package fenlavel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.gms.internal.ads.wu0
import com.lfp.rac.R

import app.buttons.imageUrlForSize
import app.fans.fansColors
import app.fenbevik.loadImage
import app.model.ImageSize2
import app.model.SocialNetwork
import c4.fullAddress
import fenlavel.FenlaVel
import theme.objectStyle
import theme.spacings
import theme.typography

/**
 * Draws one clickable, tinted icon for a network type; name serves only as the accessibility
 * description.
 */
@Composable
fun DrawSocialNetworkIcon(name: String, type: String, onClick: () -> Unit) {
    // Padding comes before clickable, so the 30dp start gap lies outside the touch target and only
    // the icon itself reacts to taps.
    val modifier = Modifier
        .padding(start = 30.dp)
        .clickable(
            onClick = { onClick() },
        )
    // The tint paints the whole icon in a single theme color, whatever colors the drawable has.
    val colorFilter = ColorFilter.tint(fansColors.cardAIconsRrSsColor!!)
    // The drawable is looked up from type through wu0.e; when that returns null the generic
    // ic_link drawable is used instead, so an unrecognized type still shows an icon.
    Image(
        painter = painterResource(id = wu0.e(type) ?: R.drawable.ic_link),
        contentDescription = name,
        modifier = modifier,
        colorFilter = colorFilter,
    )
}

/**
 * The click callback is passed unchanged to the social network row, so the caller decides what a
 * tap on a network does.
 */
@Composable
@Suppress("MagicNumber")
fun FenlaVelItemVariantA(
    fenlaVel: FenlaVel,
    onSocialNetworkClick: (socialNetwork: SocialNetwork) -> Unit,
) {
    // Medium corners round the card itself; the tag chips below use small corners.
    val shape = RoundedCornerShape(objectStyle.corners.medium())

    Card(
        modifier = Modifier.padding(spacings.d),
        shape = shape,
    ) {
        // The Box fills the card so the background color covers the whole card area and not just
        // the content's bounds.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(fansColors.cardABgColor!!),
        ) {
            Row(horizontalArrangement = Arrangement.Start) {
                // A null logo gives an empty url rather than null. Padding comes after size, so it
                // shrinks the image inside the fixed 88dp square instead of enlarging it. For
                // example, a start and top of spacings.c leave an image area of 88dp minus
                // spacings.c on each of those sides.
                loadImage(
                    url = fenlaVel.logo?.imageUrlForSize(ImageSize2.LARGE).orEmpty(),
                    modifier = Modifier
                        .size(88.dp)
                        .aspectRatio(1.0f)
                        .padding(start = spacings.c, top = spacings.c),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter,
                )

                Column(verticalArrangement = Arrangement.Top) {
                    Text(
                        text = fenlaVel.name,
                        modifier = Modifier.padding(
                            start = spacings.d,
                            top = spacings.c,
                            end = spacings.c,
                            bottom = spacings.b,
                        ),
                        color = fansColors.cardATitleColor!!,
                        fontSize = 16.sp,
                        style = typography.body,
                    )

                    Spacer(modifier = Modifier.height(spacings.b))

                    // Both tags share this row and appear in a fixed order, year first, then
                    // members.
                    Row(
                        modifier = Modifier.padding(
                            start = spacings.d,
                        ),
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // A foundation year of zero or below hides the year tag entirely.
                        if (fenlaVel.foundationYear > 0) {
                            // The end padding comes before clip and background, so the gap to the
                            // next tag stays transparent. The background comes after clip, so it
                            // is drawn with rounded corners.
                            Box(
                                modifier = Modifier
                                    .padding(end = spacings.b)
                                    .clip(
                                        shape = RoundedCornerShape(objectStyle.corners.small())
                                    )
                                    .background(
                                        color = fansColors.cardABgTagColor!!
                                    ),
                            ) {
                                Text(
                                    text = fenlaVel.foundationYear.toString(),
                                    modifier = Modifier.padding(
                                        vertical = spacings.b,
                                        horizontal = spacings.c,
                                    ),
                                    color = fansColors.cardATagColor!!,
                                    fontSize = 10.sp,
                                )
                            }
                        }

                        // members is a String, so the checks compare text: a value of "0" hides
                        // the tag.
                        if (fenlaVel.members != "0") {
                            Box(
                                modifier = Modifier
                                    .padding(end = spacings.b)
                                    .clip(shape = RoundedCornerShape(objectStyle.corners.small()))
                                    .background(color = fansColors.cardABgTagColor!!),
                            ) {
                                // Only exactly "1" takes the singular resource. For example, "1"
                                // shows "1" followed by the member string, and "12" shows "12"
                                // followed by the members string.
                                val membersString = if (fenlaVel.members == "1") {
                                    LocalContext.current.resources.getString(R.string.member)
                                } else {
                                    LocalContext.current.resources.getString(R.string.members)
                                }

                                Text(
                                    text = "${fenlaVel.members} $membersString",
                                    modifier = Modifier.padding(vertical = spacings.b, horizontal = spacings.c),
                                    color = fansColors.cardATagColor!!,
                                    fontSize = 10.sp,
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(spacings.c))

                    // The address line from the fullAddress extension is skipped when it yields no
                    // characters.
                    if (fenlaVel.fullAddress().length > 0) {
                        Text(
                            text = fenlaVel.fullAddress(),
                            modifier = Modifier.padding(
                                start = spacings.d,
                                end = spacings.c,
                                bottom = spacings.a,
                            ),
                            color = fansColors.cardACompleteAddressColor!!,
                            fontSize = 12.sp,
                        )
                    }

                    // The contact lines share the same padding and font size and differ only in
                    // color. Each is left out when empty, so present lines close up without gaps
                    // in the order address, main telephone, secondary telephone, email, website.
                    if (fenlaVel.mainTelephone.length > 0) {
                        Text(
                            text = fenlaVel.mainTelephone,
                            modifier = Modifier.padding(
                                start = spacings.d,
                                end = spacings.c,
                                bottom = spacings.a,
                            ),
                            color = fansColors.cardAMainTelephoneColor!!,
                            fontSize = 12.sp,
                        )
                    }

                    if (fenlaVel.secondaryTelephone.length > 0) {
                        Text(
                            text = fenlaVel.secondaryTelephone,
                            modifier = Modifier.padding(
                                start = spacings.d,
                                end = spacings.c,
                                bottom = spacings.a,
                            ),
                            color = fansColors.cardASecondaryTelephoneColor!!,
                            fontSize = 12.sp,
                        )
                    }

                    if (fenlaVel.email.length > 0) {
                        Text(
                            text = fenlaVel.email,
                            modifier = Modifier.padding(
                                start = spacings.d,
                                end = spacings.c,
                                bottom = spacings.a,
                            ),
                            color = fansColors.cardAEmailColor!!,
                            fontSize = 12.sp,
                        )
                    }

                    if (fenlaVel.website.length > 0) {
                        Text(
                            text = fenlaVel.website,
                            modifier = Modifier.padding(
                                start = spacings.d,
                                end = spacings.c,
                                bottom = spacings.a,
                            ),
                            color = fansColors.cardAWebsiteColor!!,
                            fontSize = 12.sp,
                        )
                    }

                    // This spacer is always drawn, so there is the same gap above the social row
                    // even when the row is left out.
                    Spacer(modifier = Modifier.height(spacings.d))

                    // A null socialNetworks list counts as size 0, so both a null and an empty
                    // list leave out the row. Otherwise the row fills the card's width, and
                    // FanDirectoriesRowBuilder builds its items from fenlaVel and the click
                    // callback.
                    @Suppress("MagicNumber")
                    if ((fenlaVel.socialNetworks?.size ?: 0) > 0) {
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = spacings.e),
                            content = FanDirectoriesRowBuilder(
                                section = fenlaVel,
                                onClick = onSocialNetworkClick,
                            ),
                        )
                    }
                }
            }
        }
    }
}
