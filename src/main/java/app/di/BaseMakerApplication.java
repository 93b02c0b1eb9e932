/*
 * Owns the application component manager and injects the application once in onCreate, before
 * Application.onCreate runs.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.weldaria.maker.core.LaLigaMakerApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection runs from onCreate through the component returned by generatedComponent().
 */
public abstract class BaseMakerApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier builds AppComponent around this application's context. The manager runs it on
     * first use and returns that same component afterwards.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(new AppComponent.ContextHolder(this)));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }


    public boolean injected = false;
    @Override
    @CallSuper
    public void onCreate() {
        if (!injected){
            injected = true;
            // The component must implement ApplicationInjector, otherwise this cast throws
            // ClassCastException.
            ApplicationInjector applicationInjector = (ApplicationInjector) generatedComponent();
            LaLigaMakerApp app = (LaLigaMakerApp) this;
            applicationInjector.inject();
        }
        super.onCreate();
    }
}
