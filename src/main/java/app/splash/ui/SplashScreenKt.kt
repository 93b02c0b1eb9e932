/*
 * Draws the splash backdrop picked by the variant, then always layers the shield and pill element
 * over it, with sponsor logos added last when the config enables them.
 */
package app.splash.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.config2.SplashScreenConfig
import app.config2.SplashVariant
import app.fenbevik.loadImage
import theme.Theme

@Composable
fun showSplashBackground(splashVariant: SplashVariant, splashImage: String, splashScreenConfig: SplashScreenConfig) {
    Box(
        modifier =  when(splashVariant) {
            SplashVariant.DEFAULT -> Modifier
                .background(Theme.colors.background)
                .fillMaxSize()
            SplashVariant.BRAND -> Modifier
                .background(Theme.colors.borders.primary)
                .fillMaxSize()
            else -> Modifier
        }
    ){
        // The image is cropped to fill the Box, so it covers the screen without distortion.
        if (splashVariant == SplashVariant.IMAGE) {
            loadImage(splashImage, modifier = Modifier.fillMaxSize(), ContentScale.Crop)
        }
        ShowShieldPill(splashScreenConfig.hasPill, splashScreenConfig.hasShield, splashScreenConfig.hasClaim, splashScreenConfig.shieldImage, splashScreenConfig.claim, splashVariant)

        // Drawn after the shield so logos sit on top of it.
        if (splashScreenConfig.hasSponsors) {
            showSponsorList(sponsorList = splashScreenConfig.sponsorList)
        }
    }
}
