/*
 * Fragment base whose click handler sends every click to goBack, which triggers the host
 * activity's back press; subclasses can override goBack.
 */
package com.garvirio.emee.ui.misc;

import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment implements View.OnClickListener {

    protected void goBack(View v) {
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        goBack(v);
    }

}
