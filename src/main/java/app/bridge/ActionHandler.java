package app.bridge;

import android.os.Bundle;

/**
 * Lifecycle-style hooks; onDestroy2 is the only one without a Bundle.
 */
public interface ActionHandler {

    void onSaveState2(Bundle bundle);

    void onRestoreState(Bundle savedInstanceState);

    void onCreate3(Bundle savedInstanceState);

    void onSelect(String query, int someResult);

    void onStart(Bundle savedInstanceState);

    void onStop(Bundle savedInstanceState);

    void onDestroy2();
}
