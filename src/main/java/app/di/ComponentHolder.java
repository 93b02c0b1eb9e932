package app.di;

/**
 * Pairs the application component with one activity-retained component; both references are fixed
 * at construction.
 */
public final class ComponentHolder {
  public final AppComponent appComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ComponentHolder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
