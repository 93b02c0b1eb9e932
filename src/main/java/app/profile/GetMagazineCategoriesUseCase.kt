/*
 * Loads magazine categories and maps them to Category models. When the list is not empty, an
 * all-categories entry is put first. Errors are logged and returned as an ErrorResult failure.
 */
package app.profile

import android.content.Context
import app.buttons.logMessage
import app.logging.ErrorLogger
import app.data.DtoMapper.mapCategories
import app.model.Category
import app.repositories.CategoryRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import com.weldaria.maker.common.R

class GetMagazineCategoriesUseCase(private val categoryRepository: CategoryRepository) {
    suspend operator fun invoke(context: Context): Result<ErrorResult, List<Category>> = try {
        val list = categoryRepository.getMagazineCategories(true)
            .mapCategories()
        // An empty result stays empty, so no lone all-categories entry appears. For example, two
        // categories become three, with the blank-id entry at index 0.
        if (list.size > 0)
            list.add(0, Category("", context.getString(R.string.filter_all_categories), ""))
        Result.Success(list)
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Failure(e.toErrorResult())
    }.onFailure { logMessage(it.errorMessage()) }
}
