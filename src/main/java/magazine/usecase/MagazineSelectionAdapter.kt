/*
 * Lets a CategoriesErrorCallback be used as a plain ErrorResult function, forwarding each error
 * unchanged.
 */
package magazine.usecase

import app.repositories.ErrorResult
import com.weldaria.maker.ui.digitalmagazine.ui.CategoriesErrorCallback

class MagazineSelectionAdapter(
    private val callback: CategoriesErrorCallback
) : (ErrorResult) -> Unit {

    override fun invoke(it: ErrorResult) {
        callback(it)
    }
}
