/*
 * Builds the Hilt component chain by hand: app component, then the activity-retained and activity
 * components, then a ViewModel component. It checks that component's ViewModel map against the
 * keys the activity announces.
 */
package app.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelKeysTest {
    /** Every key the activity announces has a provider, and that provider builds the keyed class. */
    @Test fun everyKeyCreatesItsViewModel() {
        val app = AppComponent(AppComponent.ContextHolder(ApplicationProvider.getApplicationContext()))
        val activity = ActivityRetainedComponentImpl(app).activityComponentBuilder().build()
        // Built with a fresh SavedStateHandle and lifecycle, then cast to the entry point that
        // exposes hiltViewModelMap.
        val component = activity.getViewModelComponentBuilder()
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        val map = component.hiltViewModelMap
        assertEquals(79, activity.getViewModelKeys().size)
        assertEquals(activity.getViewModelKeys(), map.keys)
        // Each key is compared with javaClass.name of the instance its provider builds, i.e. the
        // fully qualified class name.
        map.forEach { (key, provider) -> assertEquals(key, provider.get().javaClass.name) }
    }
}
