package com.garvirio.ckassesmentcomponent.utility

// The quiz screens extend the app's common BaseFragment under this module's name.
typealias BaseFragment = com.garvirio.emee.ui.misc.BaseFragment
