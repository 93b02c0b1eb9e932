/*
 * Builds a color palette for player-list cards and hands it to a composable subtree through
 * LocalPlayerColors. Each color comes from the optional overrides when set and otherwise falls
 * back to the current LocalColors theme. Cards A and B read the same override fields but use
 * different fallbacks: B's name, number and position colors come from button colors rather than
 * text colors. Content reads the palette with LocalPlayerColors.current.
 */
package app.styles.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * Outside any provider, readers get this default, in which all eleven colors are null, so they
 * must handle null. Because the local is static, a new provided value recomposes the whole
 * provided subtree.
 */
val LocalPlayerColors: ProvidableCompositionLocal<ModuleStylePlayerList> = staticCompositionLocalOf {
    ModuleStylePlayerList(null, null, null, null, null, null, null, null, null, null, null)
}

@Composable
fun MakerListPlayerColor(
    overrides: ThemeOverrides,
    type: PlayerListType? = null,
    content: @Composable () -> Unit
) {
    val theme = LocalColors.current
    // When cards or playerList is absent, every card field below uses its theme fallback.
    val playerList = overrides.cards?.playerList

    // The title color is the only value taken from the header layout rather than playerList.
    val playerHeader = overrides.layouts?.footballHeaderPlayer

    // Both branches currently build the same palette.
    val primaryColors = when (type) {
        // A null type falls through to the else branch.
        PlayerListType.TEAM_DETAIL_LIST_PLAYER -> ModuleStylePlayerList(
            cardTitleColor = playerHeader?.titleColor ?: theme.button.text(),

            cardABgColor = playerList?.backgroundColor ?: theme.colors.background(),
            cardAImageBgColor = playerList?.imageBackgroundColor ?: theme.colors.primary(),
            cardANameColor = playerList?.nameColor ?: theme.colors.title(),
            cardANumberColor = playerList?.numberColor ?: theme.colors.primary(),
            cardAPositionColor = playerList?.positionColor ?: theme.colors.body(),

            cardBBgColor = playerList?.backgroundColor ?: theme.colors.background(),
            cardBImageBgColor = playerList?.imageBackgroundColor ?: theme.colors.primary(),
            cardBNameColor = playerList?.nameColor ?: theme.button.text(),
            cardBNumberColor = playerList?.numberColor ?: theme.button.primary(),
            cardBPositionColor = playerList?.positionColor ?: theme.button.secondary()
        )

        else -> ModuleStylePlayerList(
            cardTitleColor = playerHeader?.titleColor ?: theme.button.text(),

            cardABgColor = playerList?.backgroundColor ?: theme.colors.background(),
            cardAImageBgColor = playerList?.imageBackgroundColor ?: theme.colors.primary(),
            cardANameColor = playerList?.nameColor ?: theme.colors.title(),
            cardANumberColor = playerList?.numberColor ?: theme.colors.primary(),
            cardAPositionColor = playerList?.positionColor ?: theme.colors.body(),

            cardBBgColor = playerList?.backgroundColor ?: theme.colors.background(),
            cardBImageBgColor = playerList?.imageBackgroundColor ?: theme.colors.primary(),
            cardBNameColor = playerList?.nameColor ?: theme.button.text(),
            cardBNumberColor = playerList?.numberColor ?: theme.button.primary(),
            cardBPositionColor = playerList?.positionColor ?: theme.button.secondary()
        )
    }

    // The palette is visible only inside content, not to siblings of this call.
    CompositionLocalProvider(
        LocalPlayerColors provides primaryColors
    ) {
        content()
    }
}
