/*
 * Lazily creates the activity's Hilt component manager, injects the activity once its context is
 * available, and routes default view-model factories through Hilt. Each of these paths reaches the
 * component through generatedComponent.
 */
package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default factory is kept and passed into HiltViewModelFactory together with
        // the key set and the component builder of this activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Volatile so that the double-checked null test in generatedComponent sees a fully built
     * manager created on another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();

    public BaseActivity(){
        // Registered in the constructor so injection runs during ComponentActivity.onCreate,
        // before subclass code reads injected fields.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Set by ContextAvailableListener so that a repeated context event does not inject twice.
     */
    public boolean injected = false;
}
