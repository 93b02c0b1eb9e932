/*
 * Renders a sign-in entry for a page module. It hides itself once the session holds a non-empty
 * auth token. Otherwise it picks one of three layouts from the module's content text and image
 * URL. A launched effect reads the view model's session and writes the result into hasText, and
 * that value gates the whole composable. Each layout calls onClickLogIn when its image or button
 * is tapped.
 */
package signin.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import theme.LocalColors
import androidx.hilt.navigation.compose.hiltViewModel
import app.page.Module
import theme.buttonContentColor as buttonTextColor
import com.weldaria.maker.common.signInWidget.SignInWidgetViewModel
import image.NetworkImage
import theme.getObjectStyle
import theme.getTypography

@Composable
fun SignInWidget(
    module: Module,
    viewModel: SignInWidgetViewModel = hiltViewModel(),
    onClickLogIn: () -> Unit
) {

    // Keyed on Unit, so this runs once when the composable enters composition, not on each
    // recomposition. If session.auth is null the let is skipped and hasText keeps its earlier
    // value.
    LaunchedEffect(Unit) {
        // A null authToken makes the safe call yield null, so hasText becomes null. A token of ""
        // gives false, so the widget shows, while "abc" gives true, so it hides.
        viewModel.session.auth?.let { authInfo ->
             viewModel.hasText.value = authInfo.authToken?.isNotEmpty()
        }
    }

    // Comparing with true treats null and false alike as "show". The effect runs after the first
    // composition, so this check first sees whatever hasText already held.
    if (viewModel.hasText.value == true) return

    when{
        // Image-only case: the whole padded image is the tap target. Clickable comes before
        // padding, so the padding area also responds to taps, while the clip applies to the image
        // inside it.
        module.content.isEmpty() && module.data.url.isNotEmpty() -> NetworkImage(
            imageUrl = module.data.url,
            contentDescription = "image_sign_in",
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onClickLogIn()
                }
                .padding(vertical = 8.dp, horizontal = 16.dp)
                .clip(RoundedCornerShape(getObjectStyle().corners.buttonRadius())),
            previewPlaceholder = painterResource(com.weldaria.maker.common.R.drawable.placeholder),
            placeholder = painterResource(com.weldaria.maker.common.R.drawable.placeholder),
            contentScale = ContentScale.Crop
        )
        // Image plus text: the button is centred over the image, and zIndex 2 keeps it above the
        // image at zIndex 1. This button wraps its label instead of filling the width.
        module.content.isNotEmpty() && module.data.url.isNotEmpty() -> Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 16.dp)
                .clip(RoundedCornerShape(getObjectStyle().corners.buttonRadius())),
            contentAlignment = Alignment.Center
        ) {
            NetworkImage(
                imageUrl = module.data.url,
                contentDescription = "image_sign_in",
                modifier = Modifier
                    .fillMaxWidth()
                    .zIndex(1f),
                previewPlaceholder = painterResource(com.weldaria.maker.common.R.drawable.placeholder),
                placeholder = painterResource(com.weldaria.maker.common.R.drawable.placeholder),
                contentScale = ContentScale.Crop
            )
            Button(
                onClick = {
                    onClickLogIn()
                },
                shape = RoundedCornerShape(getObjectStyle().corners.buttonRadius()),
                modifier = Modifier
                    .zIndex(2f)
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = LocalColors.current.colors.primary(),
                    contentColor = buttonTextColor()
                )
            ) {

                Text(
                    text = module.content,
                    color = buttonTextColor(),
                    style = getTypography().button
                )
            }
        }
        else -> Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Reached whenever the URL is empty. The button fills the width, and with empty
            // content it shows no label.
            Button(
                onClick = {
                    onClickLogIn()
                },
                shape = RoundedCornerShape(getObjectStyle().corners.buttonRadius()),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = LocalColors.current.colors.primary(),
                    contentColor = buttonTextColor()
                )
            ) {

                Text(
                    text = module.content,
                    color = buttonTextColor(),
                    style = getTypography().button
                )
            }
        }
    }
}
