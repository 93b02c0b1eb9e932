/*
 * These are abstract colour sets, one per component, that a concrete theme implements with Compose
 * Color values. Each constructor takes a TokenMarker but stores it nowhere, so every subclass must
 * pass one only to construct the set.
 */
package designtokens

import androidx.compose.ui.graphics.Color
import tokens.TokenMarker

// Component colour token sets of app.theme.colors; unlike the packed sets beside them, these hold Colors.

abstract class FilledButtonTokens(marker: TokenMarker) {
    /**
     * The button's seven colours cover its container, content, icon and border, and the focused,
     * hovered and pressed states.
     */
    abstract val containerColor: Color
    abstract val contentColor: Color
    abstract val iconColor: Color
    abstract val borderColor: Color
    abstract val focusColor: Color
    abstract val hoverColor: Color
    abstract val pressedColor: Color
}

/**
 * These are the same seven roles as the filled button, except that the text role is named
 * labelColor instead of contentColor.
 */
abstract class ListItemTokens(marker: TokenMarker) {
    abstract val containerColor: Color
    abstract val labelColor: Color
    abstract val iconColor: Color
    abstract val borderColor: Color
    abstract val focusColor: Color
    abstract val hoverColor: Color
    abstract val pressedColor: Color
}

/**
 * A menu defines no hover or pressed colour, only a focus colour.
 */
abstract class MenuTokens(marker: TokenMarker) {
    abstract val containerColor: Color
    abstract val labelColor: Color
    abstract val iconColor: Color
    abstract val borderColor: Color
    abstract val focusColor: Color
}

abstract class NavigationTokens(marker: TokenMarker) {
    abstract val containerColor: Color
    abstract val labelColor: Color
    abstract val iconColor: Color
    abstract val borderColor: Color
    abstract val focusColor: Color
    abstract val hoverColor: Color
}

/**
 * The switch has the largest set. Next to the track and thumb it has indicator, selected and
 * disabled colours.
 */
abstract class SwitchTokens(marker: TokenMarker) {
    abstract val containerColor: Color
    abstract val labelColor: Color
    abstract val iconColor: Color
    abstract val trackColor: Color
    abstract val thumbColor: Color
    abstract val indicatorColor: Color
    abstract val borderColor: Color
    abstract val selectedColor: Color
    abstract val disabledColor: Color
}

/**
 * A tab has both contentColor and labelColor, plus selected and disabled.
 */
abstract class TabTokens(marker: TokenMarker) {
    abstract val containerColor: Color
    abstract val contentColor: Color
    abstract val iconColor: Color
    abstract val borderColor: Color
    abstract val labelColor: Color
    abstract val selectedColor: Color
    abstract val disabledColor: Color
}

/**
 * The tooltip has a trackColor next to its container, label, icon and border colours.
 */
abstract class TooltipTokens(marker: TokenMarker) {
    abstract val containerColor: Color
    abstract val labelColor: Color
    abstract val iconColor: Color
    abstract val trackColor: Color
    abstract val borderColor: Color
}
