/*
 * Declares the service component type; PlayBackServiceInjector implements its injectService.
 */
package app.di;

import app.audioplayer.ServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceInjectorBase implements ServiceInjector, ServiceComponent,
        GeneratedComponent {
}
