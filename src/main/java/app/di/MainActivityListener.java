package app.di;

import com.weldaria.maker.core.MainActivity;

/**
 * On each event, reads the static MainActivity.state and takes no other action.
 */
public final class MainActivityListener implements z3.b_2 {
    @Override
    public final void a(z3.a_2 event) {
        int state = MainActivity.state;
    }
}
