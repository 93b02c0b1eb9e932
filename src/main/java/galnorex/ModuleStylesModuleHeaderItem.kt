package galnorex

import androidx.compose.ui.graphics.Color

/**
 * Every field is nullable. Null means no colour was provided, which is the state
 * LocalGalnoRex gives by default.
 */
public data class ModuleStylesModuleHeaderItem(
	public val moduleHeaderTitleColor: Color?,
	public val moduleHeaderPrimaryButtonBackgroundColor: Color?,
	public val moduleHeaderPrimaryButtonTextColor: Color?,
	public val moduleHeaderPrimaryButtonBackgroundDisabledColor: Color?,
	public val moduleHeaderSecondaryButtonBackgroundColor: Color?,
	public val moduleHeaderSecondaryButtonTextColor: Color?,
	public val moduleHeaderSecondaryButtonBackgroundDisabledColor: Color?,
	public val moduleHeaderNeutralButtonBackgroundColor: Color?,
	public val moduleHeaderNeutralButtonTextColor: Color?,
	public val moduleHeaderNeutralButtonBackgroundDisabledColor: Color?,
)
