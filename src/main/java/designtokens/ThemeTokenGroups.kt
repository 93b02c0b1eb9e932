package designtokens

import tokens.TokenMarker

// The token groups of AppThemeTokens that have no set of their own yet; no member is read from them.

abstract class LayoutTokens(marker: TokenMarker)
abstract class InteractionTokens(marker: TokenMarker)
abstract class AnimationTokens(marker: TokenMarker)
abstract class ShapeTokens(marker: TokenMarker)
abstract class GradientTokens(marker: TokenMarker)
abstract class DimensionTokens(marker: TokenMarker)
abstract class InteractionOpacityTokens(marker: TokenMarker)
abstract class StateTokens(marker: TokenMarker)
