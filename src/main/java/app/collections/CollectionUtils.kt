/*
 * Provides a null-tolerant, insertion-ordered union for collections and a filter that builds a
 * PageChangeHandler from module models.
 */
package app.collections

import app.model.ModuleModel
import app.util.PageChangeHandler

fun <T> Collection<T>?.union(addition: Collection<T>) =
    if (addition.isEmpty()) {
        this
    } else if (this == null) {
        addition
    } else if (this is LinkedHashSet) {
        addAll(addition)
        this
    } else {
        LinkedHashSet(this).apply {
            addAll(addition)
        }
    }

fun filterValid(list: ArrayList<ModuleModel?>): PageChangeHandler<ModuleModel> {
    val result = PageChangeHandler<ModuleModel>()
    for (item in list) {
        if (item != null && item !== ModuleModel.LatestVideoDrawer) {
            result.add(item)
        }
    }
    return result
}
