package app.di;

/**
 * Keeps only the two components it was built from and holds no state for individual view models.
 */
public final class ViewModelComponentImpl implements uk.a_2 {
  public final AppComponent appComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentImpl(
      AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
