package app.di;

import android.app.Service;

/**
 * Holds the application component passed in; the reference cannot be changed later. Builds the
 * injector of the service it is given.
 */
public final class ServiceComponentBuilder
    implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  public final AppComponent appComponent;
  public Service service;

  public ServiceComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = service;
    return this;
  }

  @Override
  public PlayBackServiceInjector build() {
    return new PlayBackServiceInjector(appComponent);
  }
}
