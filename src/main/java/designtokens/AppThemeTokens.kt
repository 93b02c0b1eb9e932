/*
 * Groups the token categories behind one abstract theme object, so a concrete theme must supply an
 * instance of each one. Callers then reach any token through a single path, for example
 * theme.colors.primary or theme.spacing.smallSpacing.
 */
package designtokens

import tokens.TokenMarker

/**
 * Theme tokens that combine all token categories.
 */
abstract class AppThemeTokens(
    marker: TokenMarker
) {
    abstract val layout: LayoutTokens
    abstract val borders: BorderTokens
    abstract val interaction: InteractionTokens
    abstract val elevation: ElevationTokens
    abstract val opacity: OpacityTokens
    abstract val spacing: SpacingTokens
    abstract val size: SizeTokens
    abstract val radius: RadiusTokens
    abstract val shadow: ShadowTokens
    abstract val animation: AnimationTokens
    abstract val shape: ShapeTokens
    abstract val gradient: GradientTokens
    abstract val icon: IconTokens
    abstract val dimension: DimensionTokens
    /**
     * Alpha, opacity and interactionOpacity are three separate properties, and each one is
     * supplied on its own.
     */
    abstract val alpha: AlphaTokens
    abstract val interactionOpacity: InteractionOpacityTokens
    abstract val typography: TypographyTokens
    abstract val motion: MotionTokens
    abstract val state: StateTokens
    /**
     * Colors holds the base palette, while button, card and chip each carry their own container
     * and content colors.
     */
    abstract val colors: ColorTokens
    abstract val button: ButtonTokens
    abstract val surface: SurfaceTokens
    abstract val card: CardTokens
    abstract val chip: ChipTokens
}
