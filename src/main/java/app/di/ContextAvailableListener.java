/*
 * Injects a MainActivity once its context becomes available, using the activity component that
 * BaseActivity exposes.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.weldaria.maker.core.MainActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
  public final BaseActivity activity;

  public ContextAvailableListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected){
      activity.injected = true;
      MainActivityInjector mainActivityInjector = ((MainActivityInjector) activity.generatedComponent());
      // Only MainActivity instances pass this cast. Any other BaseActivity subclass throws
      // ClassCastException here.
      mainActivityInjector.injectMainActivity((MainActivity) activity);
    }
  }
}
