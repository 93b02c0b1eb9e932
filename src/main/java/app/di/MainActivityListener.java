package app.di;

/**
 * Receives the ads initialization result and takes no action on it.
 */
public final class MainActivityListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus event) {
    }
}
