/*
 * Loads the navigation bar configuration through the view model, then draws one of three bar
 * layouts, or an error view with a retry button. The config load starts once, when the composable
 * enters composition. Each later recomposition reads model.navBarState to choose what to show.
 */
package navigationbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.navigation7.NavBarScreenItem
import app.navigationbar.NavigationBarVariantA
import app.navigationbar.NavigationBarVariantB
import app.navigationbar.NavigationBarVariantC
import app.ui.error.ErrorView
import com.weldaria.maker.common.components.navigationbar.ui.navigation.GetNavBarConfigCoroutine
import com.weldaria.maker.common.components.navigationbar.ui.navigation.NavigationBarViewModel
import kotlinx.coroutines.launch
import app.result.Result
import variants.NavigationBarVariant

@Composable
fun NavigationBar(
    variantKey: String?,
    homeCentralItem: (NavBarScreenItem) -> Unit,
    onClick:(NavBarScreenItem) -> Unit,
    model: NavigationBarViewModel = hiltViewModel(),
    navController:NavHostController
)
{
    // Wrapping the launch in remember stops it from running again on every recomposition.
    remember {
        model.viewModelScope.launch {
            GetNavBarConfigCoroutine(model)()
        }
    }
    val errorLarge = model.navBarState.value.config
    // A null or unmatched variantKey falls back to variant A, so a key of "x" gives A.
    val selectedVariant = mutableStateOf(variantKey?.let { key ->
        NavigationBarVariant
            .values()
            .firstOrNull { it.key == key }
    } ?: NavigationBarVariant.A)
    when(errorLarge){
        is Result.Success->{
            val elements = errorLarge.value
            // A successful load with null elements draws nothing.
            if(elements != null){
                when (selectedVariant.value) {
                    NavigationBarVariant.A -> NavigationBarVariantA(navController,elements,onClick)
                    NavigationBarVariant.B -> NavigationBarVariantB(navController,elements,onClick)
                    // Only variant C receives homeCentralItem.
                    NavigationBarVariant.C -> NavigationBarVariantC(navController,elements,homeCentralItem,onClick)
                }
            }
        }
        is Result.Failure -> {
            // Retry launches the same config load again in the view model scope.
            ErrorView(errorLarge.error, onButtonClick = { model.viewModelScope.launch {
                GetNavBarConfigCoroutine(model)()
            } } )
        }
    }
}
