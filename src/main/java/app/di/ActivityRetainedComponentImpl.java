package app.di;

/**
 * Activity-retained component; a() hands out holders that point back to this same instance.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedBase {
  public final AppComponent appComponent;

  public final ActivityRetainedComponentImpl self = this;

  public bm.a_2<sk.a_2> viewModelSupplier;

  public ActivityRetainedComponentImpl(AppComponent appComponent){
    this.appComponent = appComponent;
    this.viewModelSupplier =  zk.b_2.a(new ComponentFactory<>());
  }

  @Override
  public final sk.a_2 b() {
    return viewModelSupplier.get();
  }

  /**
   * Every get() returns a new vk.f_2. The cast is unchecked, so a mismatched T fails only where
   * the caller uses the result.
   */
  public static final class ComponentFactory<T> implements bm.a_2<T> {
    @Override
    public final T get() {
      return (T) new vk.f_2();
    }
  }

  @Override
  public final ComponentHolder a() {
    return new ComponentHolder(appComponent, self);
  }
}
