package app.di;

/**
 * Application component base; it must implement ApplicationInjector for BaseMakerApplication's
 * cast.
 */
public abstract class ApplicationBase implements ApplicationInjector,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.f_2.a_2,
        yk.a_2
{
}
