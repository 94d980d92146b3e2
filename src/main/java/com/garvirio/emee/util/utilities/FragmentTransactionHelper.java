package com.garvirio.emee.util.utilities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * @brief A {@link FragmentTransactionHelper} Singleton that is responsible for managing the fragment transactions.
 */
public class FragmentTransactionHelper {
    private static FragmentTransactionHelper instance;

    /**
     * @return static {@link FragmentTransactionHelper} instance  from {@link FragmentTransactionHelper}.
     */
    public static FragmentTransactionHelper getInstance() {
        if (instance == null) {
            instance = new FragmentTransactionHelper();
        }
        return instance;
    }

    /**
     * @param fragmentManager
     * @param container
     * @param fragment
     *
     * @brief Method responsible for adding fragment to the container.
     */
    public void addFragment(FragmentManager fragmentManager, int container, Fragment fragment) {
        // The tag is the fragment's simple class name, so findFragmentByTag works with that name.
        // Two fragments of the same class share a tag.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(container, fragment, fragment.getClass().getSimpleName());
        // commit() only schedules the change. The fragment is not in the container until the
        // manager runs pending transactions.
        fragmentTransaction.commit();
    }

    /**
     * @param fragmentManager
     * @param container
     * @param fragment
     *
     * @brief Method responsible for replacing the fragment to the container.
     */
    public void replaceFragment(FragmentManager fragmentManager, int container, Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Without a back stack entry, Back cannot bring back the replaced fragment.
        fragmentTransaction.replace(container, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * @param fragmentManager
     * @param container
     * @param fragment
     *
     * @brief Method responsible for replacing fragment to the container and add it to the backstack
     */
    public void replaceFragmentWithBackStack(FragmentManager fragmentManager, int container, Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(container, fragment, fragment.getClass().getSimpleName());
        // The entry name matches the tag, so popBackStack can target it by simple class name. Back
        // undoes this replace.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

}
