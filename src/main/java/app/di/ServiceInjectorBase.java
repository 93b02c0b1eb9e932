package app.di;

import app.audioplayer.ServiceInjector;

/**
 * Base for service injectors such as PlayBackServiceInjector, which injects PlayBackService.
 */
public abstract class ServiceInjectorBase implements ServiceInjector, yk.a_2 {
}
