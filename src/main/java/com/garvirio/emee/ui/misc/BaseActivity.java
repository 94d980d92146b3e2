/*
 * Base for the app's data-bound activities: onCreate inflates the layout from getLayoutId through
 * DataBindingUtil and hands the resulting binding to initView, so subclasses build their screen in
 * initView rather than in onCreate. On every resume, the concrete screen is recorded in
 * PushConfig.launcherActivity when it is one of five known activities; any other subclass leaves
 * that field as it was.
 */
package com.garvirio.emee.ui.misc;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvirio.emee.ui.main.MainActivity;
import com.garvirio.emee.ui.personalisation.PersonalisationActivity;
import com.garvirio.emee.ui.welcome.WelcomeActivity;
import com.garvirio.push.PushConfig;
import com.melvirex.activity.PushFragmentActivity;

public abstract class BaseActivity extends PushFragmentActivity {

    @LayoutRes
    protected abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState, ViewDataBinding binding);

    /**
     * Subclasses that override onCreate must call super, or no content view is set and initView is
     * never called.
     */
    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView(savedInstanceState, binding);
    }

    @Override
    protected void onResume() {
        super.onResume();

        logiPushTracking();
    }

    // Tells the push module which activity is currently in front
    private void logiPushTracking() {
        Class activityClass;

        // Checks use instanceof and the first match wins, so a subclass of a listed activity
        // records the listed class, not its own.
        if (this instanceof MainActivity) {
            activityClass = MainActivity.class;
        } else if (this instanceof ImageFullScreenActivity) {
            activityClass = ImageFullScreenActivity.class;
        } else if (this instanceof PersonalisationActivity) {
            activityClass = PersonalisationActivity.class;
        } else if (this instanceof SplashActivity) {
            activityClass = SplashActivity.class;
        } else if (this instanceof WelcomeActivity) {
            activityClass = WelcomeActivity.class;
        } else {
            return ;
        }

        PushConfig.launcherActivity = activityClass;
    }
}
