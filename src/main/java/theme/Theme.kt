package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.style.ThemeOverrides
import app.theme2.BrandSecondaryOverride
import app.theme2.ColorScheme
import app.theme2.DefaultColorScheme
import app.typography.Typography

/**
 * Spacing steps; the size steps follow the same 10-to-70 naming as the typography.
 */
class Spacings(
    val size10: Dp = 4.dp,
    val size20: Dp = 8.dp,
    val size30: Dp = 12.dp,
    val size40: Dp = 16.dp,
    val size50: Dp = 24.dp,
    val size60: Dp = 32.dp,
    val size70: Dp = 40.dp,
) {
    val small: Dp get() = size20
    val medium: Dp get() = size40
    val large: Dp get() = size50
    val gap: Dp get() = size20
    val itemSpacing: Dp get() = size20
    val vertical: Dp get() = size20
    val horizontal: Dp get() = size40
    val horizontalPadding: Dp get() = size40
    val content: Dp get() = size40
    val verticalPadding: Dp get() = size20
    val spacing: Dp get() = size20
    val cardPadding: Dp get() = size40
    val top: Dp get() = size20
    val bottom: Dp get() = size20
    val contentBottom: Dp get() = size40
    val smallHorizontal: Dp get() = size20
    val smallVertical: Dp get() = size20
    val button: Dp get() = size40
    val extraSmall: Dp get() = size10

    // The single-letter steps follow the size scale in order: a is size10 (4dp) up to g, size70.
    val a: Dp get() = size10
    val b: Dp get() = size20
    val c: Dp get() = size30
    val d: Dp get() = size40
    val e: Dp get() = size50
    val f: Dp get() = size60
    val g: Dp get() = size70
}

class ShapeStyle(val radius: Dp) {
    val small: Dp get() = radius / 2
    val medium: Dp get() = radius
    val cornerRadius: Dp get() = radius
    val elementCornerShape: Dp get() = radius
    val corner: Dp get() = radius
    fun medium(): Dp = radius
    fun cornerRadius(): Dp = radius
    fun radius(): Dp = radius
}

/** Corner radii by element. */
class Corners(val small: Dp, val medium: Dp, val card: Dp) {
    fun small() = small
    fun medium() = medium
    fun card() = card
    fun cardRadius() = card
    fun buttonRadius() = medium
    fun radius() = medium
}

/**
 * Corner radii of cards, buttons and other containers.
 */
class ObjectStyle(
    val shapes: ShapeStyle = ShapeStyle(8.dp),
    val corners: Corners = Corners(small = 4.dp, medium = 8.dp, card = 8.dp),
) {
    val shape: ShapeStyle get() = shapes
    val card: ShapeStyle get() = shapes
    val button: ShapeStyle get() = shapes
    val buttonStyle: ShapeStyle get() = shapes
    val cornerRadius: Corners get() = corners
    val radius: Corners get() = corners
    val corner: Corners get() = corners
}

/** Container colours of a button: primary ([Colors.chip]), secondary ([Colors.gradient]) and neutral ([Colors.shape]). */
class ButtonPalette(val background: Color, val text: Color, val disabledBackground: Color)

/** Navigation bar colours, plain and active. */
class NavColors(
    private val background: Color,
    private val backgroundActive: Color,
    private val content: Color,
    private val contentActive: Color,
) {
    fun background() = background
    fun backgroundActive() = backgroundActive
    fun icon() = content
    fun iconActive() = contentActive
    fun text() = content
    fun textActive() = contentActive
}

/** Text and icon colours on the screen background, and the card colour ([tertiary]). */
class ContentColors(val title: Color, val body: Color, val primary: Color, val tertiary: Color) {
    val iconTint: Color get() = title
    val secondary: Color get() = body
    val dateColor: Color get() = body
    val background: Color get() = tertiary
    val textPrimary: Color get() = title
    val textSecondary: Color get() = body
    val content: Color get() = title
    val contentSecondary: Color get() = body
    val text: Color get() = title
    fun primaryText() = title
    fun background() = tertiary
    fun title() = title
    fun body() = body
    fun icon() = title
    fun primary() = primary
}

/** Screen background and divider colours. */
class DimensionColors(val backgroundColor: Color, val dividerColor: Color) {
    fun divider() = dividerColor
    fun background() = backgroundColor
    fun border() = dividerColor
}

/** Tab text colours and the active tab's highlight. */
class TabThemeColors(val textColor: Color, val activeTextColor: Color, val activeColor: Color)

class BorderColors(private val accent: Color, val playButton: Color) {
    val standard: Color get() = accent
    val primary: Color get() = accent
    val background: Color get() = accent
    val text: Color get() = playButton
    fun bg3() = accent
    fun accent() = accent
    fun primary() = accent
}

class ButtonColors(val background: Color, val text: Color, private val secondary: Color = text) {
    val content: Color get() = text
    val overlay: Color get() = text
    val pressed: Color get() = text
    val normal: Color get() = secondary
    fun background() = background
    fun text() = text
    fun primary() = text
    fun secondary() = secondary
    fun content() = text
}

/** Primary and secondary text colours. */
class TextColors(val primary: Color, val secondary: Color) {
    val main: Color get() = primary
    val regular: Color get() = primary
    fun primary() = primary
    fun secondary() = secondary
    fun action() = primary
}

class IconColors(val tint: Color) {
    fun getColor() = tint
}

/** Pagination indicator colours: variant A on the screen background, variant B over images. */
class InteractionColors(
    val indicatorFilledA: Color,
    val indicatorFilledBackgroundA: Color,
    val indicatorEmptyA: Color,
    val indicatorFilledB: Color,
    val indicatorFilledBackgroundB: Color,
    val indicatorEmptyB: Color,
) {
    fun active() = indicatorFilledA
    fun inactive() = indicatorEmptyA
}

class BackgroundColors(private val primary: Color) {
    fun primary() = primary
}

/** The scrim drawn over the screen behind a modal sheet. */
class OverlayColors(private val scrim: Color) {
    fun scrim() = scrim
}

/** Text and icon colour of a text action, dimmed while it is disabled. */
class ActionColors(private val content: Color) {
    fun text() = content
    fun icon() = content
    fun textDisabled() = content.copy(alpha = 0.38f)
    fun iconDisabled() = content.copy(alpha = 0.38f)
}

/** Border and focus colours of raised elements (the active header of a table, say). */
class ElevationColors(val borderColor: Color, val focusColor: Color)

/** Colours of a badge (a slider's counter, say). */
class BadgeColors(private val background: Color, private val content: Color) {
    fun background() = background
    fun content() = content
}

/** Text colours on cards. */
class CardTextColors(private val title: Color, private val body: Color, private val icon: Color) {
    val primary: Color get() = title
    val secondary: Color get() = body
    val background: Color get() = icon
    fun titleText() = title
    fun bodyText() = body
    fun icon() = icon
}

/**
 * The app's colours, built from the light/dark mode and the brand palettes of the club's settings.
 */
class Colors(
    val background: Color,
    val colors: ContentColors,
    val dimension: DimensionColors,
    val theme: TabThemeColors,
    val surface: NavColors,
    val borders: BorderColors,
    val button: ButtonColors,
    val text: TextColors,
    val icon: IconColors,
    val elevation: ElevationColors,
    val interaction: InteractionColors,
    val colorsOfBorder: BadgeColors,
    val card: CardTextColors,
    val chip: ButtonPalette,
    val gradient: ButtonPalette,
    val shape: ButtonPalette,
) {
    val accentColor: Color get() = colors.primary
    val primary: Color get() = colors.primary
    val screenBackground: Color get() = background
    val content: ContentColors get() = colors
    fun text() = text
    fun button() = button
    fun primaryButton() = ButtonColors(chip.background, chip.text)
    val motion: DimensionColors get() = dimension
    val alpha: ActionColors get() = ActionColors(text.primary)
    fun background() = BackgroundColors(background)
    fun backgrounds() = BackgroundColors(background)
    fun lines() = dimension
    fun overlay() = OverlayColors(Color.Black.copy(alpha = 0.32f))
}

/**
 * Light mode puts dark text on white, dark mode white text on black; brand tones come from
 * [brand] and the secondary palette's colours, where set, take the place of the brand's for the
 * secondary buttons.
 */
fun themeColors(
    mode: ThemeMode,
    brand: ColorScheme = DefaultColorScheme(),
    secondary: BrandSecondaryOverride? = null,
): Colors {
    val light = mode == ThemeMode.LIGHT
    val background = if (light) Color.White else Color.Black
    val text = if (light) Color(0xFF1A1A1A) else Color.White
    val muted = if (light) Color(0xFF757575) else Color(0xFFB3B3B3)
    val divider = if (light) Color(0xFFE0E0E0) else Color(0xFF333333)
    val primary = if (light) brand.getTone500() else brand.getTone100()
    val disabled = if (light) Color(0xFFBDBDBD) else Color(0xFF555555)
    val card = if (light) Color(0xFFF5F5F5) else Color(0xFF1E1E1E)
    return Colors(
        background = background,
        colors = ContentColors(title = text, body = muted, primary = primary, tertiary = card),
        dimension = DimensionColors(backgroundColor = background, dividerColor = divider),
        theme = TabThemeColors(textColor = muted, activeTextColor = text, activeColor = primary),
        surface = NavColors(background, primary.copy(alpha = 0.12f), muted, primary),
        borders = BorderColors(accent = primary, playButton = Color.White),
        button = ButtonColors(divider, text, muted),
        text = TextColors(text, muted),
        icon = IconColors(text),
        elevation = ElevationColors(borderColor = primary, focusColor = Color.White),
        interaction = InteractionColors(
            indicatorFilledA = primary,
            indicatorFilledBackgroundA = primary.copy(alpha = 0.3f),
            indicatorEmptyA = divider,
            indicatorFilledB = Color.White,
            indicatorFilledBackgroundB = Color.White.copy(alpha = 0.3f),
            indicatorEmptyB = Color.White.copy(alpha = 0.5f),
        ),
        colorsOfBorder = BadgeColors(background = primary, content = Color.White),
        card = CardTextColors(title = text, body = muted, icon = Color.White),
        chip = ButtonPalette(primary, Color.White, disabled),
        gradient = ButtonPalette(secondary?.color50 ?: brand.getTone700(), secondary?.color10 ?: Color.White, disabled),
        shape = ButtonPalette(divider, text, disabled),
    )
}

val LocalCurrentTheme: ProvidableCompositionLocal<ThemeMode> = staticCompositionLocalOf { ThemeMode.LIGHT }
val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
val LocalSpacings: ProvidableCompositionLocal<Spacings> = staticCompositionLocalOf { Spacings() }
val LocalObjectStyle: ProvidableCompositionLocal<ObjectStyle> = staticCompositionLocalOf { ObjectStyle() }
val LocalColors: ProvidableCompositionLocal<Colors> = staticCompositionLocalOf { themeColors(ThemeMode.LIGHT) }
val LocalColorsOverrides: ProvidableCompositionLocal<ThemeOverrides> = staticCompositionLocalOf { ThemeOverrides.noOverrides }

@Composable
@JvmName("readTypography")
fun getTypography(): Typography = LocalTypography.current

@Composable
@JvmName("readSpacings")
fun getSpacings(): Spacings = LocalSpacings.current

@Composable
@JvmName("readColors")
fun getColors(): Colors = LocalColors.current

@Composable
@JvmName("readObjectStyle")
fun getObjectStyle(): ObjectStyle = LocalObjectStyle.current

@Composable
@JvmName("readCurrentTheme")
fun getCurrentTheme(): ThemeMode = LocalCurrentTheme.current

@Composable
@JvmName("readColorsOverrides")
fun getColorsOverrides(): ThemeOverrides = LocalColorsOverrides.current

val typography: Typography @Composable get() = LocalTypography.current
val spacings: Spacings @Composable get() = LocalSpacings.current
val colors: Colors @Composable get() = LocalColors.current
val objectStyle: ObjectStyle @Composable get() = LocalObjectStyle.current
val currentTheme: ThemeMode @Composable get() = LocalCurrentTheme.current
val colorsOverrides: ThemeOverrides @Composable get() = LocalColorsOverrides.current

/**
 * The theme values as provided by the enclosing [MakerTheme].
 */
object Theme {
    val typography: Typography @Composable get() = LocalTypography.current
    val spacings: Spacings @Composable get() = LocalSpacings.current
    val colors: Colors @Composable get() = LocalColors.current
    val objectStyle: ObjectStyle @Composable get() = LocalObjectStyle.current
    val currentTheme: ThemeMode @Composable get() = LocalCurrentTheme.current
    val colorsOverrides: ThemeOverrides @Composable get() = LocalColorsOverrides.current
    val shapes: ObjectStyle @Composable get() = LocalObjectStyle.current
    val spacing: Spacings @Composable get() = LocalSpacings.current
}

/**
 * The shapes of the current theme, read where the code asks the theme mode for them.
 */
val ThemeMode.shapes: ShapeStyle @Composable get() = LocalObjectStyle.current.shapes

/**
 * Provides the theme of the club's settings to [content]: the mode, the colours built from it and
 * the brand palettes (the default palette where no brand override is set), and the colour
 * overrides.
 */
@Composable
fun MakerTheme(
    mode: ThemeMode,
    brandPrimaryOverride: ColorScheme?,
    brandSecondandOverride: BrandSecondaryOverride?,
    color: ThemeOverrides,
    content: @Composable () -> Unit,
) {
    val colors = remember(mode, brandPrimaryOverride, brandSecondandOverride) {
        themeColors(mode, brandPrimaryOverride ?: DefaultColorScheme(), brandSecondandOverride)
    }
    CompositionLocalProvider(
        LocalCurrentTheme provides mode,
        LocalColors provides colors,
        LocalColorsOverrides provides color,
        content = content,
    )
}

/**
 * The theme's colour for text and icons on the screen background.
 */
@Composable
fun defaultContentColor(): Color = LocalColors.current.text.primary

/**
 * Text colour on the primary buttons.
 */
@Composable
fun buttonContentColor(): Color = LocalColors.current.chip.text

/**
 * Text colour on the secondary buttons.
 */
@Composable
fun secondaryButtonContentColor(): Color = LocalColors.current.gradient.text

/**
 * The theme's colour for secondary text.
 */
@Composable
fun secondaryContentColor(): Color = LocalColors.current.text.secondary
