package blocks

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import app.forminfo.FormScreen
import app.news.blocks.FormContentBlock

object UIFormContentBlock {
    @Composable
    fun renderFormBlock(contentBlock: FormContentBlock, scaffoldState: ScaffoldState) {
        // Forwards the block's form and preset, with the caller's scaffold state unchanged.
        FormScreen(
            module = contentBlock.dataModule,
            preset = contentBlock.preset,
            scaffoldState = scaffoldState
        )
    }
}
