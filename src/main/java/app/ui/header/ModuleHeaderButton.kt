/*
 * Renders an optional header button, composing nothing when button is null. Otherwise it shows a
 * Material Button at least 48dp tall with zero default elevation. Its background and label colors
 * both come from buttonColorStyle, keyed by the button's type. A click passes button.action to
 * buttonAction.
 */
package app.ui.header

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.buttons.buttonColorStyle
import app.page.ButtonHeader
import app.page.PageRef

import theme.LocalObjectStyle
import theme.LocalTypography

@Composable
fun ModuleHeaderButton(
	button: ButtonHeader?,
	buttonAction: (PageRef) -> Unit,
	modifier: Modifier = Modifier
) {
	// With a null button the let body is skipped, so the header takes no layout space.
	button?.let {
		val objectStyle = LocalObjectStyle.current
		val buttonColor = buttonColorStyle(
			button.type,
			"BUTTON_BG"
		)
		Button(
			onClick = { buttonAction(button.action) },
			modifier = modifier.heightIn(48.dp),
			colors = ButtonDefaults.buttonColors(
				backgroundColor = buttonColor
			),
			shape = RoundedCornerShape(objectStyle.shape.radius()),
			elevation = ButtonDefaults.elevation(
				defaultElevation = 0.dp
			)
		) {
			// The label uses the theme's button10 typography and is centred inside the button.
			val textStyle = LocalTypography.current.button10
			val textColor = buttonColorStyle(button.type, "BUTTON_TEXT")
			Text(
				text = button.text,
				color = textColor,
				textAlign = TextAlign.Center,
				style = textStyle
			)
		}
	}
}
