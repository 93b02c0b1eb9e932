/*
 * Draws a news item's content blocks one after another, choosing a composable for each by the
 * block's runtime type. Text, image, video and gallery blocks go to their own renderers. Video and
 * gallery blocks also get the caller's String-taking callbacks for opening their detail view. Form
 * blocks are wrapped in FormColors, built from the current colour overrides, and also receive the
 * caller's scaffold state.
 */
package blocks

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import app.news.News
import app.news.blocks.FormContentBlock
import app.news.blocks.GalleryContentBlock
import app.news.blocks.ImageContentBlock
import app.news.blocks.TextContentBlock
import app.news.blocks.VideoContentBlock
import theme.LocalColorsOverrides
import theme.colors.form.FormColors

object ContentBlocks {
    @Composable
    fun render(
        news: News,
        scaffoldState: ScaffoldState,
        onClickToGalleryDetail: (String) -> Unit,
        onClickToVideoDetail: (String) -> Unit,
    ) {
        // Blocks are emitted in the order of news.contentBlocks, so that list order is the
        // on-screen order. A block matching none of the branches draws nothing.
        news.contentBlocks.forEach { contentBlock ->
            when (contentBlock) {
                is TextContentBlock -> textContentBlock(contentBlock.text)
                is ImageContentBlock -> uiImageContentBlock(contentBlock = contentBlock)
                is VideoContentBlock -> videoContentBlock(
                    contentBlock.video,
                    onClickToVideoDetail = onClickToVideoDetail
                )

                is GalleryContentBlock -> uiGalleryContentBlock(
                    contentBlock = contentBlock,
                    onClickToGalleryDetail = onClickToGalleryDetail
                )

                is FormContentBlock -> FormColors(LocalColorsOverrides.current) {
                    // The form gets the caller's scaffold state, and the colour overrides current
                    // here are passed on through FormColors.
                    UIFormContentBlock.renderFormBlock(
                        contentBlock,
                        scaffoldState
                    )
                }

            }
        }
    }
}
