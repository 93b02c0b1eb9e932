/*
 * Injection contract the application component must meet; BaseMakerApplication.onCreate calls it
 * once.
 */
package app.di;

public interface ApplicationInjector {
    void inject();
}
