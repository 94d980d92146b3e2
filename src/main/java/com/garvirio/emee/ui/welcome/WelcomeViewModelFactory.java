package com.garvirio.emee.ui.welcome;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garvirio.emee.auth.AuthManager;

/**
 * @brief Factory that creates new instances from  {@link WelcomeViewModel}.
 */
public class WelcomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private AuthManager repository;

    /**
     * Constructor.
     *
     * @param repository contains the methods from {@link AuthManager}.
     */
    public WelcomeViewModelFactory(AuthManager repository) {
        this.repository = repository;
    }


    /**
     * modelClass is ignored, so this factory always builds a WelcomeViewModel. Asking it for any
     * other type fails with a ClassCastException at the caller.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new WelcomeViewModel(repository);
    }
}
