/*
 * Builds a ColorScheme from ten optional tones so callers can override any subset of the palette.
 * Each nullable constructor argument is resolved once into a private property: the argument when
 * non-null, otherwise a fixed default. The getters only return these resolved values.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

class CustomColorScheme(
  tone50: Color?,
  tone100: Color?,
  tone200: Color?,
  tone300: Color?,
  tone400: Color?,
  tone500: Color?,
  tone600: Color?,
  tone700: Color?,
  tone800: Color?,
  tone900: Color?,
) :
  ColorScheme {
  /**
   * These fallbacks equal DefaultColorScheme's tones, so passing null for every tone gives the
   * same palette.
   */
  private val tone50 = tone50 ?: Color(0xFFC6D3F3)
  private val tone100 = tone100 ?: Color(0xFF8DA7E6)
  private val tone200 = tone200 ?: Color(0xFF547CDA)
  private val tone300 = tone300 ?: Color(0xFF3766D3)
  private val tone400 = tone400 ?: Color(0xFF2956BE)
  private val tone500 = tone500 ?: Color(0xFF2349A2)
  private val tone600 = tone600 ?: Color(0xFF1D3C85)
  private val tone700 = tone700 ?: Color(0xFF17306A)
  private val tone800 = tone800 ?: Color(0xFF112450)
  private val tone900 = tone900 ?: Color(0xFF0C1835)

  override fun getTone50() = tone50

  override fun getTone100() = tone100

  override fun getTone200() = tone200

  override fun getTone300() = tone300

  override fun getTone400() = tone400

  override fun getTone500() = tone500

  override fun getTone600() = tone600

  override fun getTone700() = tone700

  override fun getTone800() = tone800

  override fun getTone900() = tone900
}
