/*
 * Injection contract that ContextAvailableListener calls on the activity component.
 */
package app.di;

import com.weldaria.maker.core.MainActivity;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
