package audioplayer

import androidx.annotation.CallSuper
import androidx.media3.session.MediaSessionService
import app.audioplayer.ServiceInjector
import com.weldaria.maker.common.components.audioplayer.PlayBackService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injection runs from onCreate through the service component, at most once per instance and
 * before MediaSessionService.onCreate.
 */
abstract class BaseMediaSessionService : MediaSessionService(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @CallSuper
    override fun onCreate() {
        if (!injected) {
            injected = true
            // The component must implement ServiceInjector, otherwise this cast throws.
            (generatedComponent() as ServiceInjector).injectService(this as PlayBackService)
        }
        super.onCreate()
    }
}
