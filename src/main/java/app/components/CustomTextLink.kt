/*
 * Shows one line of underlined white text centred in a full-width column. Tapping it passes the
 * fixed destinationUrl to onTextLinkWebView, which leaves the navigation to the caller.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import auth.model.AuthScreenType
import theme.LocalTypography

@Composable
fun CustomTextLink(modifier: Modifier = Modifier, text: String, destinationUrl: AuthScreenType, onTextLinkWebView: (AuthScreenType) -> Unit) {
    Column(
       modifier = modifier.fillMaxWidth(),
       verticalArrangement = Arrangement.Center,
       horizontalAlignment = Alignment.CenterHorizontally
        ) {
     // Only the colour of body10b is replaced with white; every other setting of that style stays.
     val customTextLinkLook = LocalTypography.current.body10b.copy(color = Color(4294967295L))

        Text(
            text = text,
            modifier = Modifier
                .drawWithContent(UnderlineDrawer)
                .clickable(onClick = { onTextLinkWebView(destinationUrl) }),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = customTextLinkLook)
    }

   }
