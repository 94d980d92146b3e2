package com.garvirio.ckassesmentcomponent.navigation;

import android.os.Bundle;

/**
 * Hooks invoked at points in the fragment lifecycle, each given the state bundle of that step.
 */
public interface FragmentCallbacks {
    // called when the fragment is created
    void onCreate2(Bundle savedInstanceState);

    // called when the view is created
    void onViewCreated(Bundle savedInstanceState);

    // called before the fragment resumes
    void onResume2(Bundle savedInstanceState);

    // called when instance state is saved
    void onSaveState(Bundle outState);
}
