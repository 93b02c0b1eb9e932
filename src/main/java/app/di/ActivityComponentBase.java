/*
 * Declares the activity-level component type, which injects MainActivity and supplies Hilt's
 * view-model factory entry points.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Left abstract: ViewModelModule provides the injection, view-model key and factory methods that
 * these interfaces require.
 */
public abstract class ActivityComponentBase implements MainActivityInjector, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
}
