package app.di;

import com.weldaria.maker.core.MainActivity;

/**
 * On each event, reads the static MainActivity.state and takes no other action.
 */
public final class MainActivityListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus event) {
        int state = MainActivity.state;
    }
}
