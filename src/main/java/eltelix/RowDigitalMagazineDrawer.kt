/*
 * Shows a row of magazine covers in a horizontal pager under a module header: the centred cover is
 * enlarged and upright, and the others are smaller, tilted and faded. RowDigitalMagazineDrawer
 * reads the row state. A failure or an empty list hides the header divider, a non-empty list goes
 * to ShowListMagazines, and a loading flag adds a progress bar. ShowListMagazines gives each page
 * its index, the pager's current page and an alpha layer. DisplayMagazine compares the index with
 * the current page on each recomposition and animates size, rotation, z-order and offset toward
 * the matching targets.
 */
package eltelix

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex

import app.buttons.imageUrlForSize
import app.components2.ProgressBarModule
import app.fenbevik.loadImage
import app.model.ImageSize2
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.repositories.ErrorResult
import app.ui.header.ModuleHeaderFooter

import com.weldaria.maker.ui.digitalmagazine.ui.DigitalMagazineViewModel

import app.result.Result

import kotlin.math.absoluteValue

import kotlinx.coroutines.launch

import magazine.Magazine
import magazine.Magazines

import theme.LocalSpacings
import theme.colors.digitalmagazine.LocalDigitalMagazineColors
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

/**
 * The suppression covers the launch in the body below, which runs on every recomposition and
 * restarts the animations rather than running once per page change.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun DisplayMagazine(
    currentPage: Int,
    magazine: Magazine,
    modifier: Modifier = Modifier,
    index: Int,
    onMagazineClick: (Magazine) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val currentPageByPage = remember { mutableStateOf(false) }
    // This is reassigned on every recomposition, so it is true only while this page's index equals
    // the pager's current page.
    currentPageByPage.value = index == currentPage
    val rotationAngle = remember { Animatable(0f) }
    val zIndex = remember { Animatable(0f) }
    // The start values equal the unselected targets, so every card starts small and only the
    // current one grows, from 159x267 to 209x317.
    val cardWidth = remember { Animatable(159f) }
    val cardHeight = remember { Animatable(267f) }

    val cardElevation = remember { mutableStateOf(0.dp) }
    val startOffset = remember { mutableStateOf(0.dp) }

    // The child launches run at the same time. A later animateTo on the same Animatable cancels
    // the one still running, so repeated recompositions retarget the animation rather than stack
    // it.
    coroutineScope.launch {
        if (currentPageByPage.value) {
            launch { zIndex.animateTo(1f) }
            launch { cardWidth.animateTo(209f) }
            launch { cardHeight.animateTo(317f) }
            launch { rotationAngle.animateTo(0f) }
            cardElevation.value = 10.dp

            startOffset.value = 0.dp
        } else {
            // Unselected cards sink to z -1 while the current one rises to +1, so the enlarged
            // card draws over the neighbours it overlaps.
            launch { zIndex.animateTo(-1f) }
            launch { cardWidth.animateTo(159f) }
            launch { cardHeight.animateTo(267f) }
            launch { rotationAngle.animateTo(10f) }
            cardElevation.value = 0.dp

            startOffset.value = (-12).dp

            // Cards after the current page keep +10 degrees and -12dp. Cards before it are
            // retargeted to -10 degrees and 55dp, and that animateTo cancels the +10 one. For
            // example, with current page 3, index 1 tilts -10 and shifts right, while index 5
            // tilts +10 and shifts left.
            if (index < currentPage) {
                launch { rotationAngle.animateTo(-10f) }

                startOffset.value = 55.dp
            }
        }
    }

    val colors = getColors()
    val magazineShape = RoundedCornerShape(getObjectStyle().shapes.medium)
    // Reading the animated width here makes the column resize each frame along with the card.
    Column(
        modifier = Modifier.height(IntrinsicSize.Min).width(cardWidth.value.dp)
            .zIndex(zIndex.value).background(colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The caller's alpha layer is applied first, then the 2:3 ratio, the animated size, the
        // offset, the rotation and the click handler.
        Card(modifier = modifier.aspectRatio(0.6666666666666666f)
            .height(cardHeight.value.dp).width(cardWidth.value.dp).offset(x = startOffset.value)
            .rotate(rotationAngle.value).clickable {
                onMagazineClick(magazine)
            },
            shape = magazineShape,
            backgroundColor = LocalDigitalMagazineColors.current.cardColor!!,
            elevation = cardElevation.value
        ) {
            Column(
                verticalArrangement = Arrangement.Top, modifier = Modifier.padding(getSpacings().size20)
            ) {
                // The image weight of 1 against the title row's 0.18 gives the cover about 85
                // percent of the padded height (1 / 1.18).
                loadImage(
                    url = imageUrlForSize(
                        image = magazine.image, size = ImageSize2.LARGE
                    ), modifier = Modifier.weight(1f).fillMaxSize().clip(RoundedCornerShape(getObjectStyle().corners.card)),
                    contentScale = ContentScale.Crop
                )

                Row(modifier = Modifier.weight(.18f).fillMaxSize().padding(top = getSpacings().size20),
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = magazine.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalDigitalMagazineColors.current.titleColor!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1, style = getTypography().body2
                    )
                }

            }
        }
    }
}

@Composable
fun RowDigitalMagazineDrawer(
    uiState: DigitalMagazineViewModel.UiRowState?,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderAction: (PageRef?) -> Unit,
    onMagazineClick: (Magazine) -> Unit,
) {
    // This flag only controls the header divider. Nothing sets it back to true, so once a failure
    // or an empty list hides it, it stays hidden.
    val isVisibleVar = remember { mutableStateOf(true) }
    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(moduleHeaderModel = moduleHeaderModel, buttonAction = onHeaderAction,
            hasDivider = isVisibleVar.value
        ) {
            // A null state leaves the header body empty and keeps the divider.
            uiState?.let {
                when (val result = it.data) {
                    is Result.Failure<ErrorResult> -> {
                        isVisibleVar.value = false
                    }
                    is Result.Success -> {
                        // A success with a null value draws nothing and keeps the divider.
                        result.value?.let { magazines ->
                            if (magazines.data.isNotEmpty()) {
                                ShowListMagazines(magazines.data, onMagazineClick)
                            } else {
                                isVisibleVar.value = false
                            }
                        }
                    }
                }
                // The loading check is separate from the result, so the progress bar can appear
                // together with the list or a failure.
                if (it.loading) ProgressBarModule()
            }
        }
    }
}


@Composable
@OptIn(ExperimentalFoundationApi::class)
fun ShowListMagazines(
    magazineList: List<Magazine>,
    onMagazineClick: (Magazine) -> Unit,
) {
    // The page count lambda is read from the current list, so the count follows the list size.
    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) {
        magazineList.size
    }
    // 95dp side padding narrows each page so the edges of the neighbouring covers stay visible.
    val itemContentPadding = 95.dp
    val spaces = LocalSpacings.current

    HorizontalPager(
        state = pagerState, contentPadding = PaddingValues(
            horizontal = itemContentPadding, vertical = spaces.size40
        ), verticalAlignment = Alignment.Bottom
    ) { page ->
        DisplayMagazine(
            currentPage = pagerState.currentPage,
            magazine = magazineList[page],
            modifier = Modifier.graphicsLayer {
                // fade pages further away from the current one
                val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
                // The distance from the current page, clamped to 0..1, maps alpha from 1 down to
                // 0.5. Offset 0 gives 1, offset 0.5 gives 0.75, and offset 1 or more gives 0.5.
                alpha = lerp(start = 0.5f, stop = 1f, fraction = 1f - pageOffset.coerceIn(0f, 1f))
            }, page, onMagazineClick
        )
    }
}
