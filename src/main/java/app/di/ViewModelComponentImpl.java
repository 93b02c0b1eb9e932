/*
 * View-model component builder: Hilt sets the handle and lifecycle, then build() creates the
 * ViewModelProviderFactory.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Keeps the two components it was built from and the handle and lifecycle of the one view model
 * it builds a component for.
 */
public final class ViewModelComponentImpl implements ViewModelComponentBuilder {
  public final AppComponent appComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  /**
   * Stays null until savedStateHandle is called, and build passes on whatever value is here.
   */
  public SavedStateHandle savedStateHandle;
  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentImpl(
      AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentImpl savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    // Both setters return this, so the calls can be chained before build.
    return this;
  }

  @Override
  public ViewModelComponentImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = viewModelLifecycle;
    return this;
  }

  @Override
  public ViewModelProviderFactory build() {
    // Each build makes a new factory from the two components and the current handle.
    return new ViewModelProviderFactory(appComponent, activityRetainedComponent, savedStateHandle);
  }
}
