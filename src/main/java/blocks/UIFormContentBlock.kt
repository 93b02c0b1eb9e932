package blocks

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import app.forminfo.FormScreen
import app.news.blocks.FormContentBlock

object UIFormContentBlock {
    @Composable
    fun renderFormBlock(contentBlock: FormContentBlock, scaffoldState: ScaffoldState) {
        // Forwards the block's form and formId, with the caller's scaffold state unchanged.
        FormScreen(
            form = contentBlock.form,
            formId = contentBlock.formId,
            scaffoldState = scaffoldState
        )
    }
}
