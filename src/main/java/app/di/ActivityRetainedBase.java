package app.di;

/**
 * Groups the interfaces that ActivityRetainedComponentImpl must satisfy for the hilt managers.
 */
public abstract class ActivityRetainedBase implements tk.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        yk.a_2 {}
