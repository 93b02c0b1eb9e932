/*
 * Resolves button colors from composition locals and converts between Color values and hex
 * strings. buttonColorStyle reads header button colors from LocalGalnoRex and passes each through
 * orDefault. buttonColorStyleEmptyState reads from LocalColors instead. Both choose a color by
 * matching a ButtonType key string and the component strings "BUTTON_BG" and "BUTTON_TEXT", and
 * both must run inside composition because they read CompositionLocal values. colorToHex and
 * hexToColor are plain extensions that can be called anywhere.
 */
package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.navbar.orDefault
import java.util.regex.Pattern
import galnorex.LocalGalnoRex
import theme.LocalColors

/**
 * Picks a button color from LocalGalnoRex; any colorComponent other than "BUTTON_TEXT",
 * including null, yields the background color.
 */
@Composable
fun buttonColorStyle(buttonType:String,colorComponent:String?):Color{
    // Inner branches either return directly or yield the value of their when, and both paths end
    // the function with the same color, so the mixed return style does not change results.
    return when{
        buttonType == ButtonType.PRIMARY.key -> {
            when{
                colorComponent == "BUTTON_BG" -> {
                    return LocalGalnoRex.current.moduleHeaderPrimaryButtonBackgroundColor.orDefault()
                }
                colorComponent == "BUTTON_TEXT" -> {
                    return LocalGalnoRex.current.moduleHeaderPrimaryButtonTextColor.orDefault()
                }
                else -> {
                    LocalGalnoRex.current.moduleHeaderPrimaryButtonBackgroundColor.orDefault()
                }
            }
        }
        buttonType == ButtonType.SECONDARY.key -> {
            return when{
                colorComponent == "BUTTON_BG" -> {
                    return LocalGalnoRex.current.moduleHeaderSecondaryButtonBackgroundColor.orDefault()
                }
                colorComponent == "BUTTON_TEXT" -> {
                    return LocalGalnoRex.current.moduleHeaderSecondaryButtonTextColor.orDefault()
                }
                else -> {
                    LocalGalnoRex.current.moduleHeaderSecondaryButtonBackgroundColor.orDefault()
                }
            }
        }
        buttonType == ButtonType.NEUTRAL.key -> {
            return when{
                colorComponent == "BUTTON_BG" -> {
                    return LocalGalnoRex.current.moduleHeaderNeutralButtonBackgroundColor.orDefault()
                }
                colorComponent == "BUTTON_TEXT" -> {
                    return LocalGalnoRex.current.moduleHeaderNeutralButtonTextColor.orDefault()
                }
                else -> {
                    LocalGalnoRex.current.moduleHeaderNeutralButtonBackgroundColor.orDefault()
                }
            }
        }
        else -> {
            // A buttonType that matches no ButtonType key falls back to the primary colors, with
            // the same component rule as the known types.
            if (colorComponent == "BUTTON_BG") {
                LocalGalnoRex.current.moduleHeaderPrimaryButtonBackgroundColor.orDefault()
            } else if (colorComponent == "BUTTON_TEXT") {
                LocalGalnoRex.current.moduleHeaderPrimaryButtonTextColor.orDefault()
            } else {
                LocalGalnoRex.current.moduleHeaderPrimaryButtonBackgroundColor.orDefault()
            }
        }
    }
}
/**
 * This Method is for button style in empty state
 */
@Composable
fun buttonColorStyleEmptyState(buttonType:String,colorComponent:String?):Color{
    // Uses the same selection rule as buttonColorStyle, but the palette comes from LocalColors:
    // primary maps to chip, secondary to gradient and neutral to shape, each with a background and
    // a text color.
    return when{
        buttonType == ButtonType.PRIMARY.key -> {
            when{
                colorComponent == "BUTTON_BG" -> {
                    return LocalColors.current.chip.background
                }
                colorComponent == "BUTTON_TEXT" -> {
                    return LocalColors.current.chip.text
                }
                else -> {
                    LocalColors.current.chip.background
                }
            }
        }
        buttonType == ButtonType.SECONDARY.key -> {
            return when{
                colorComponent == "BUTTON_BG" -> {
                    return LocalColors.current.gradient.background
                }
                colorComponent == "BUTTON_TEXT" -> {
                    return LocalColors.current.gradient.text
                }
                else -> {
                    LocalColors.current.gradient.background
                }
            }
        }
        buttonType == ButtonType.NEUTRAL.key -> {
            return when{
                colorComponent == "BUTTON_BG" -> {
                    return LocalColors.current.shape.background
                }
                colorComponent == "BUTTON_TEXT" -> {
                    return LocalColors.current.shape.text
                }
                else -> {
                    LocalColors.current.shape.background
                }
            }
        }
        else -> {
            // Unknown button types use the chip colors, mirroring the primary branch.
            if (colorComponent == "BUTTON_BG") {
                LocalColors.current.chip.background
            } else if (colorComponent == "BUTTON_TEXT") {
                LocalColors.current.chip.text
            } else {
                LocalColors.current.chip.background
            }
        }
    }
}

fun Color.colorToHex():String{
    // Integer.toHexString gives at most 8 hex digits and padStart makes exactly 8, so taking the
    // substring from index 2 always leaves 6 digits; for example, ff336699 becomes #336699.
    val hexCode = Integer.toHexString(this.hashCode()).padStart(8, '0')
    // drops the leading alpha byte
    return "#" +
            hexCode.subSequence(
                startIndex = 2,
                endIndex = hexCode.lastIndex +1
            )
}

/**
 * Returns null for any string that is not # followed by exactly 3, 6 or 8 hex digits, in either
 * letter case.
 */
fun String.hexToColor(): Color?{
    val p = Pattern.compile("^#([0-9A-Fa-f]{3}|[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$")
    return if (p.matcher(this).matches()) {
        // Length 4 can only be # plus 3 digits, so #f0a becomes #ff00aa before parsing. The
        // 6-digit and 8-digit forms go to parseColor unchanged, and it reads the 8-digit form with
        // alpha first.
        if (length == 4) {
            // expand short form #RGB to #RRGGBB
            Color(
                android.graphics.Color.parseColor(
                    "#" + get(1) + get(1) + get(2) + get(2) + get(3) + get(3)
                )
            )
        } else Color(android.graphics.Color.parseColor(this))
    } else null
}
