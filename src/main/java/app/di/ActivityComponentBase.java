package app.di;

/**
 * Base for activity components; it is the type that ContextAvailableListener casts to.
 */
public abstract class ActivityComponentBase implements MainActivityInjector,
        vk.a_2, vk.e_2, yk.a_2 {
}
