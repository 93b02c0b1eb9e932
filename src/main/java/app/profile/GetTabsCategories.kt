/*
 * Builds the tab categories for a preset as Category models inside a Result. On the fast path they
 * are mapped straight from the repository. Otherwise DtoMapper.insertAllOption is also applied to
 * the list. Errors are logged and returned as an ErrorResult failure.
 */
package app.profile

import android.content.Context
import app.buttons.logMessage
import app.collections.toArrayList
import app.logging.ErrorLogger
import app.data.DtoMapper
import app.data.DtoMapper.toCategoryModels
import app.model.Category
import app.page.Preset
import app.repositories.CategoryRepository
import app.repositories.ErrorResult
import app.repositories.errorMessage
import app.repositories.toErrorResult
import app.result.Result
import app.result.onFailure
import com.google.android.gms.internal.ads.cl0

class GetTabsCategories(private val categoryRepository: CategoryRepository) {
    suspend operator fun invoke(
        preset: Preset,
        context: Context,
        isFastPath: Boolean,
    ): Result<ErrorResult, List<Category>> = try {
        // The fast path returns the categories without the "all" option
        val list = if (isFastPath) {
            categoryRepository.getCategories(cl0.n(preset))
                .toCategoryModels()
                .toArrayList()
        } else {
            // A preset with no categories yields a list holding only what insertAllOption adds,
            // without calling the repository. The fast path skips this check and always queries.
            if (preset.categoryList.isEmpty())
                arrayListOf<Category>().apply { DtoMapper.insertAllOption(context, this) }
            else
                categoryRepository.getCategories(cl0.n(preset))
                    .toCategoryModels()
                    .toArrayList()
                    .apply { DtoMapper.insertAllOption(context, this) }
        }
        Result.Success(list)

    } catch (e: Throwable) {
        ErrorLogger.log(e)
        Result.Failure(e.toErrorResult())
    }.onFailure { logMessage(it.errorMessage()) }
}
