package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Activity-retained component; activityComponentBuilder() hands out holders that point back to
 * this same instance.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedBase {
  public final AppComponent appComponent;

  public final ActivityRetainedComponentImpl self = this;

  public Provider<ActivityRetainedLifecycle> viewModelSupplier;

  public ActivityRetainedComponentImpl(AppComponent appComponent){
    this.appComponent = appComponent;
    this.viewModelSupplier =  DoubleCheck.provider(new ComponentFactory<>());
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return viewModelSupplier.get();
  }

  /**
   * Every get() returns a new RetainedLifecycleImpl. The cast is unchecked, so a mismatched T
   * fails only where the caller uses the result.
   */
  public static final class ComponentFactory<T> implements Provider<T> {
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }

  @Override
  public final ComponentHolder activityComponentBuilder() {
    return new ComponentHolder(appComponent, self);
  }
}
