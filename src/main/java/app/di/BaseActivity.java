package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.bridge.m1_2;

import java.util.Set;

/**
 * Supplies the injection component and a view-model factory that is aware of the component.
 */
public abstract class BaseActivity extends ComponentActivity implements yk.b_2 {
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default factory is kept and passed into vk.d together with the key set and
        // the component builder.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        vk.b_2 viewModelFactoryBuilder =
                ((vk.a_2) m1_2.e(this, vk.a_2.class)).a();
        uk.a_2 viewModelComponentBuilder = viewModelFactoryBuilder.b;
        Set<String> viewModelKeys = viewModelFactoryBuilder.a;
        return new vk.d(viewModelKeys, defaultFactory, viewModelComponentBuilder);
    }

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();

    /**
     * The listener is registered in the constructor so that it is in place before any context is
     * attached.
     */
    public BaseActivity(){
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    /**
     * Double-checked locking: the volatile field makes sure a single manager is created and fully
     * visible to other threads.
     */
    @Override
    public final Object o() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.o();
    }

    public boolean injected = false;
}
