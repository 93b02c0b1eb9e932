package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs the application component with one activity-retained component; both references are fixed
 * at construction. Builds the activity component for the activity it is given.
 */
public final class ComponentHolder implements ActivityComponentBuilder {
  public final AppComponent appComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  public Activity activity;

  public ComponentHolder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ComponentHolder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ViewModelModule build() {
    return new ViewModelModule(appComponent, activityRetainedComponent);
  }
}
