package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.weldaria.maker.core.LaLigaMakerApp;

/**
 * Injection runs from onCreate through the component returned by o().
 */
public abstract class BaseMakerApplication extends Application implements yk.b_2 {
    public final dagger.hilt.android.internal.managers.d componentManager =
            new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object o() {
        return componentManager.o();
    }


    public boolean injected = false;
    /**
     * Subclasses must call super, or injection never happens. The flag keeps injection to at most
     * once per instance, and it runs before Application.onCreate.
     */
    @Override
    @CallSuper
    public void onCreate() {
        if (!injected){
            injected = true;
            // The component must implement ApplicationInjector, otherwise this cast throws.
            ApplicationInjector applicationInjector = (ApplicationInjector) o();
            LaLigaMakerApp app = (LaLigaMakerApp) this;
            applicationInjector.inject();
        }
        super.onCreate();
    }
}
