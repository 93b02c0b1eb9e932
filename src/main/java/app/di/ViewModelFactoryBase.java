package app.di;

/**
 * Abstract base combining the vk.d factory callback with yk.a_2.
 */
public abstract class ViewModelFactoryBase implements vk.d.c_2, yk.a_2 { }
