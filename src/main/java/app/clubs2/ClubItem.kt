/*
 * Renders a tappable club card for a TeamEdition, with an image area on top, a thin divider, and a
 * text area showing the team's display name and venue. ClubItem builds the layout and hands the
 * image area to TeamImage. TeamImage picks a small team image, falls back to the shield, and
 * passes the chosen URL to loadImage with a theme-based placeholder. Each color is read from
 * getClubColors() and force-unwrapped, so a null color field throws during composition.
 */
package app.clubs2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.buttons.imageUrlForSize
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import app.model.ImageSize2 as ImageSize
import app.squad.TeamEdition
import zalmerel.getClubColors
import theme.objectStyle
import theme.spacings
import theme.typography

/**
 * wide is nullable, and only true gives the fixed 308dp width; false or null makes the card fill
 * the parent's width.
 */
@Composable
fun ClubItem(
    teamEdition : TeamEdition,
    wide : Boolean? = false,
    onTeamClick: (id: String) -> Unit
    ) {
    // Taps on a team with an empty id are ignored, so onTeamClick only ever receives a non-empty
    // id.
    Box(
        Modifier.clickable(
            onClick = {
                if (teamEdition.team.id.isNotEmpty())
                    onTeamClick.invoke(teamEdition.team.id)
            }
        )
    ) {
        Column {
            Box {
                Column(modifier = if (wide == true) Modifier.width(308.dp) else Modifier.fillMaxWidth()) {
                    // área da imagem
                    Box(modifier = Modifier.height(210.dp)) {
                        // The image card rounds only its top corners and the text card below
                        // rounds only its bottom corners, so with the divider between them the two
                        // read as a single card.
                        Card(
                            shape = RoundedCornerShape(
                                objectStyle.card.cornerRadius(),
                                objectStyle.card.cornerRadius(),
                                0.dp,
                                0.dp
                            ),
                            modifier = Modifier.fillMaxSize(),
                            backgroundColor = getClubColors().cardImageBgColor!!
                        ) {
                            // imagem e cor
                            TeamImage(teamEdition)
                        }
                    }

                    // linha divisora
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(getClubColors().spacerColor!!)
                    )

                    // informações do time
                    Card(
                        shape = RoundedCornerShape(
                            0.dp,
                            0.dp,
                            objectStyle.card.cornerRadius(),
                            objectStyle.card.cornerRadius()
                        ),
                        modifier = Modifier
                            .defaultMinSize(minHeight = 82.dp)
                            .fillMaxWidth(),
                        backgroundColor = getClubColors().cardTextBgColor!!,
                    ) {

                        // The text card has a minimum height of 82dp, so cards with short or empty
                        // text still line up in height.
                        Column(modifier = Modifier.padding(spacings.size40)) {
                            // Display name falls back in order: shortName, then nickname, then
                            // name. For example, shortName "" and nickname "Tigre" shows "Tigre".
                            // Long names are cut to two lines with an ellipsis.
                            Text(
                                text = teamEdition.team.run { shortName.ifEmpty { nickname.ifEmpty { name } } },
                                style = typography.title,
                                color = getClubColors().teamTextColor!!,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.padding(bottom = spacings.size20)
                            )

                            Row(horizontalArrangement = Arrangement.Start) {
                                // A null venue name becomes an empty string, so the row renders
                                // blank instead of failing.
                                Text(
                                    text = teamEdition.venue.name.orEmpty(),
                                    style = typography.caption,
                                    color = getClubColors().venueTextColor!!,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }

                    }
                }

            }
        }
    }
}


@Composable
fun TeamImage(teamEdition: TeamEdition) {
    val team = teamEdition.team

    // The small-size image URL is preferred, and if it is empty the shield URL is used instead. If
    // both are empty, imageUrl stays empty and the unpadded modifier below applies.
    var imageUrl = team.image.imageUrlForSize(ImageSize.SMALL)
    if (imageUrl.isEmpty())
        imageUrl = team.shield

    // sem espaçamento quando não há imagem
    val modifier =
        if (imageUrl.isEmpty())
            Modifier.fillMaxSize()
        else Modifier.fillMaxSize().padding(spacings.size20)

    // ContentScale.Fit scales the whole image to fit inside the 210dp box without cropping, and
    // the placeholder shield follows the current theme.
    loadImage(
        url = imageUrl,
        modifier = modifier,
        contentScale = ContentScale.Fit,

        placeholder = getPlaceholderShieldByTheme()
    )
}
