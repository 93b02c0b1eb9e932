/*
 * Marks sourceState as loading, fetches the source through the view model's use case, then
 * replaces the state with the result.
 */
package com.weldaria.maker.core.ui

import com.weldaria.maker.core.ui.MakerAppScaffoldViewModel.UiSourceState

class GetSourceCoroutine(val model: MakerAppScaffoldViewModel,val source: String){
    suspend operator fun invoke(){
        model.sourceState.value= UiSourceState(loading = true)
        val result = model.getSourceUseCase(source)
        model.sourceState.value= UiSourceState(source = result)
    }
}
