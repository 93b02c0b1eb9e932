package theme.colors.news

import androidx.compose.ui.graphics.Color

/**
 * Colours of a highlighted news item, for items without and with an image behind them.
 */
data class ModuleStyleHighLightItemNew(
    val highLight_without_Images_Background_From_ColorMaker: Color?,
    val highLight_without_Images_Background_To_ColorMaker: Color?,
    val highLight_with_Images_Background_From_ColorMaker: Color?,
    val highLight_with_Images_Background_To_ColorMaker: Color?,
    val highLight_CategoryColorMaker: Color?,
    val highLight_CategoryColorMaker_withImage: Color?,
    val highLight_Title_DataColorMaker: Color?,
    val highLight_Title_withImageColorMaker: Color?,
    val highLight_Title_DescriptionColorMaker: Color?,
    val highLight_CategoryColorStandardHome: Color?,
    val article_titleColorStandardHome: Color?,
    val article_descriptionColorStandardHome: Color?
)
