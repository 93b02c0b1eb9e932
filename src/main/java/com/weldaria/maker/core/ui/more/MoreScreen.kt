/*
 * Builds the "More" tab as a single vertically scrolling column inside a language bottom sheet.
 * From top to bottom it shows a top bar of optional search and profile actions, the team logo, the
 * menu list from showItemsMore, a row of social-network icons and a language selector, sponsors,
 * and a right-aligned footer text. Content depends on the session config flags and on three
 * view-model states: cleared credentials, social networks and sponsors. Tapping the language
 * selector opens the sheet through a shared ModalBottomSheetState, which is created hidden.
 */
package com.weldaria.maker.core.ui.more

import app.more.NavigateToProfileByModel
import app.more.NavigateToProfileByModelAlt
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.navigation.navigateToPrivacyPolicy
import app.navigation.navigateWithBooleanFlag
import app.navigation.navigateWithFalseFlag
import app.ui.topbar.BackTopBar
import coil.compose.AsyncImage
import com.google.android.gms.internal.ads.wu0
import theme.Theme
import kotlinx.coroutines.launch
import app.page.PageType
import app.model.Language
import app.model.SocialNetwork
import app.menu.MoreItem
import app.result.Result
import app.config2.Config
import common.components.snackbar.ShowSnackbarMessage
import app.analytics.AnalyticsTracker
import app.more.NavigateBySportsAlliance
import app.more.NavigateWithArgs
import app.more.drawSponsors
import app.slot.ComposableSlot
import java.util.Locale
import com.lfp.rac.R

/**
 * Draws one tappable social-network icon, tinted with the theme icon colour, and uses the network
 * name as its content description.
 */
@Composable
fun DrawSocialNetworkIcon(
    socialNetwork: SocialNetwork,
    onClick: () -> Unit
) {
    // Padding is applied before clickable, so the 30dp start gap sits outside the touch target and
    // only the drawn icon reacts to taps.
    val modifier = Modifier
        .padding(start = 30.dp)
        .clickable { onClick() }
    // Falls back to a generic link icon when the network type has no dedicated drawable
    val asset = wu0.e(socialNetwork.type) ?: R.drawable.ic_link
    Image(
        painter = painterResource(asset),
        contentDescription = socialNetwork.name,
        modifier = modifier,
        colorFilter = ColorFilter.tint(Theme.colors.icon.tint)
    )
}

/**
 * Draws one row of the language list, highlighting the selected language with an active
 * background, primary-coloured text and a trailing check mark.
 */
@Composable
fun LanguageItemDrawer(
    id: Int,
    language: Language,
    viewModel: MoreViewModel,
    onSelectLanguage: (Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The background colour and both text colours switch on the same isSelected flag, so a
    // selected row is styled consistently.
    val color = if (language.isSelected) Theme.colors.surface.backgroundActive() else
        Theme.colors.background
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(Theme.shapes.radius.medium))
            .background(color)
            .clickable {
                // The selection callback runs in a coroutine launched from this row's composition
                // scope rather than directly inside the click handler.
                scope.launch { onSelectLanguage(id) }
            },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Theme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = language.name,
                color = if (language.isSelected) {
                    Theme.colors.primary
                } else Theme.colors.text.regular,
                style = Theme.typography.body,
            )
            // Shows the locale after the language name in parentheses, so a row reads like
            // "English (en)".
            Text(
                text = " (${language.locale})",
                color = if (language.isSelected) {
                    Theme.colors.primary
                } else Theme.colors.text.regular,
                style = Theme.typography.body,
            )
            // The weighted spacer takes all leftover width, which pushes the check mark to the
            // row's end edge.
            Spacer(modifier = Modifier.weight(1f))
            if (language.isSelected) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = "",
                    modifier = Modifier
                        .width(12.dp),
                    colorFilter = ColorFilter.tint(Theme.colors.accentColor),
                )
            }
        }
    }
}


/**
 * Draws one 48dp-high menu row with its title on the left and a trailing icon that is chosen from
 * the item's page type.
 */
@Composable
fun MenuItem(
    item: MoreItem,
    onClick: () -> Unit,
) {
    // Here clickable comes before padding, so the whole row, including its 16dp horizontal
    // padding, responds to taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(48.dp)
    ) {
        Text(
            text = AnnotatedString(item.title),
            modifier = Modifier,
            color = Theme.colors.text.regular,
            style = Theme.typography.label,
        )
        // Only LINK pages get the external-link icon. Every other type, and items with no page
        // at all, get the chevron.
        if (item.page?.type == PageType.LINK) {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_open_in_new),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Theme.colors.icon.tint)
            )
        } else {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Theme.colors.icon.tint)
            )
        }
    }
}

/**
 * Composes the full More screen. Navigation goes through navController, external links open
 * through the platform URI handler, and failures are reported through the snackbar host of
 * scaffoldState.
 */
@ExperimentalMaterialApi
@Composable
fun MoreScreen(
    viewModel: MoreViewModel = hiltViewModel(),
    telemetry: AnalyticsTracker,
    scaffoldState: ScaffoldState,
    navController: NavController,
) {
    // The same session config drives the top bar, the logo, the social row and the menu list, and
    // it is also passed on to showItemsMore.
    val config = viewModel.session.config
    val openBrowser = LocalUriHandler.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A single sheet state is shared by the bottom-sheet wrapper and the language selector further
    // down, so the selector opens exactly that sheet.
    val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    // Everything below is the sheet's background content, and the language list inside the sheet
    // gets the view model and navController.
    LanguagesModalBottomSheet(viewModel, navController, state) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
        ) {
            // While the clear-credentials result is a Failure, a snackbar with the
            // error_empty_text message is requested. A Success result draws nothing.
            when (val myEvent = viewModel.clearCredentialsState.value.clearCredentials) {
                is Result.Success -> {

                }
                is Result.Failure -> {
                    ShowSnackbarMessage(
                        scaffoldState = scaffoldState,
                        message = stringResource(R.string.error_empty_text),
                    )
                }
            }

            val moreScreenConfig = config.moreScreenConfig
            // The action list is rebuilt on every recomposition, and its order is the order the
            // top bar shows: search first, then either the avatar initial or the profile icon. For
            // example, with both flags on and a fan named "ana", it holds [search icon, "A"].
            val actions = ArrayList<ComposableSlot>()
            if (moreScreenConfig.showSearchBar) {
                actions.add(
                    ComposableSlot.ResourceIconSlot(R.drawable.ic_search, "Search") {
                        navController.navigate("search")
                    }
                )
            }
            if (moreScreenConfig.showLogin) {
                // isUserLogged has three states: null when there is no fan or no name, false for
                // an empty name and true for a non-empty name. Only true shows the initial, while
                // null and false both show the generic profile icon.
                val userName = viewModel.session.fan?.name
                val isUserLogged = userName?.let { it.length > 0 }

                if (isUserLogged == true) {
                    actions.add(
                        ComposableSlot.ComposableContent(
                            {
                                // Shows the first character of the fan name, upper-cased. The
                                // empty-string fallback applies if the fan or name is null at this
                                // point.
                                Text(text = viewModel.session.fan?.name?.take(1)?.uppercase() ?: "")
                            },
                            {
                                NavigateToProfileByModel(viewModel, navController)()
                            }
                        )
                    )
                } else {
                    actions.add(
                        ComposableSlot.ResourceIconSlot(R.drawable.ic_user, "Profile") {
                            NavigateToProfileByModelAlt(viewModel, navController)()
                        }
                    )
                }
            }

            BackTopBar(
                title = "",
                showBack = false,
                items = actions,
                onBack = {},
            )
            // Equal 27dp vertical spacers sit above and below the logo and set the header spacing.
            Spacer(modifier = Modifier.padding(vertical = 27.dp))
            // The same placeholder drawable is shown while the logo loads and when loading fails.
            AsyncImage(
                model = config.teamLogo,
                contentDescription = "",
                modifier = Modifier
                    .height(42.dp)
                    .align(Alignment.CenterHorizontally),
                placeholder = painterResource(R.drawable.placeholder),
                error = painterResource(R.drawable.placeholder),
            )
            Spacer(modifier = Modifier.padding(vertical = 27.dp))
            // Draws the configured menu rows, which are followed by a divider inset by the large
            // spacing.
            showItemsMore(viewModel, navController, context, config)
            Divider(
                modifier = Modifier.padding(Theme.spacing.large),
                color = Theme.colors.dimension.dividerColor,
                thickness = 1.dp,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp)
                    .padding(bottom = 30.dp),
            ) {
                // The social icons appear only when showRRSS is on and the networks result is a
                // Success with a non-null list. A Failure result draws nothing here.
                if (config.moreScreenConfig.showRRSS) {
                    when (val socialNetworks = viewModel.uiState.value.socialNetworks) {
                        is Result.Success -> {
                            socialNetworks.value?.let { networks ->
                                rememberLauncherForActivityResult(
                                    ActivityResultContracts.StartActivityForResult()
                                ) {}
                                // The icons share the row with the language selector in an 85:15
                                // weight split, and they scroll horizontally if they do not fit.
                                LazyRow(
                                    modifier = Modifier
                                        .weight(.85f)
                                        .padding(end = Theme.spacing.medium)
                                ) {
                                    items(networks) { socialNetwork ->
                                        DrawSocialNetworkIcon(
                                            socialNetwork = socialNetwork,
                                            onClick = {
                                                openBrowser.openUri(socialNetwork.url)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                        is Result.Failure -> {

                        }
                    }
                } else {
                    // When social networks are hidden, an empty spacer with the same 0.85 weight
                    // keeps the language selector in its right-hand place.
                    Spacer(
                        modifier = Modifier
                            .weight(.85f)
                            .padding(end = Theme.spacing.medium)
                    )
                }

                Row(
                    modifier = Modifier
                        .weight(.15f)
                        .padding(end = Theme.spacing.large)
                        .clickable {
                            // show() is a suspending call that animates the sheet open, so it is
                            // launched in a coroutine rather than called from the click lambda.
                            scope.launch { state.show() }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = Locale.getDefault().language.uppercase(Locale.ROOT),
                        color = Theme.colors.text.regular,
                        style = Theme.typography.caption
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_down),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(Theme.colors.icon.tint),
                    )
                }
            }

            // Sponsors are drawn only on Success. Each sponsor tap passes its URL to the URI
            // handler.
            when (val footer = viewModel.sponsorsState.value.sponsors) {
                is Result.Success -> {
                    drawSponsors(footer.value) { url ->
                        openBrowser.openUri(url)
                    }
                }
                is Result.Failure -> {

                }
            }

            Spacer(modifier = Modifier.height(Theme.spacing.large))

            // The leading weighted spacer pushes the fixed caption text to the right edge of a
            // 32dp-high row.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = AnnotatedString("2.8.0"),
                    modifier = Modifier,
                    color = Theme.colors.text.regular,
                    style = Theme.typography.caption
                )
            }
        }
    }
}

/**
 * Emits the menu rows in a fixed order: an optional log-in entry, the view model's configured
 * items, then notifications, then the consents and privacy-policy entries when their flags are on.
 */
@Composable
fun showItemsMore(
    viewModel: MoreViewModel,
    navController: NavController,
    context: Context,
    config: Config,
) {
    if (config.moreScreenConfig.showLogin) {
        val userName = viewModel.session.fan?.name
        // The name-based check here differs from the top bar. A fan with an empty name gives
        // false, so that user sees neither the log-in row nor the avatar initial.
        val isUserLogged = userName?.let { it.length > 0 }
        // The log-in entry is only offered when no user name is known at all
        if (isUserLogged == null) {
            MenuItem(
                item = MoreItem(stringResource(R.string.log_in)),
                onClick = NavigateBySportsAlliance(config, navController)
            )
        }
    }

    // Items without a page are still listed, but tapping them does nothing.
    viewModel.moreItems.forEach { item ->
        MenuItem(
            item = item,
            onClick = NavigateWithArgs(navController, item)
        )
    }

    // The notifications row appears only when notificationEnabled is set, and it navigates to the
    // "notifications" route.
    if (config.notificationEnabled) {
        MenuItem(
            item = MoreItem(stringResource(R.string.notifications)),
            onClick = {
                navController.navigate("notifications")
            }
        )
    }

    // This flag is read from the session config rather than the config parameter. When called from
    // MoreScreen, both are the same session config. The consents and privacy-policy rows always
    // appear or disappear together.
    if (viewModel.session.config.useDsp) {
        MenuItem(
            item = MoreItem(stringResource(R.string.consents)),
            onClick = {
                navController.navigateWithBooleanFlag()
            }
        )
        MenuItem(
            item = MoreItem(stringResource(R.string.privacy_policy)),
            onClick = {
                navController.navigateToPrivacyPolicy()
            }
        )
    }
}
