package app.di;

/**
 * Holds only the application component passed in; the reference cannot be changed later.
 */
public final class ServiceComponentBuilder  {
  public final AppComponent appComponent;

  public ServiceComponentBuilder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
