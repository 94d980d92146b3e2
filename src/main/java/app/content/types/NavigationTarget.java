/*
 * Four navigation target constants; TO_UNKNOWN is declared last, with ordinal 3.
 */
package app.content.types;

public enum NavigationTarget {
    TO_TERMS_CONDITIONS, TO_COMPLETE_PROFILE_INFO, TO_DATA_CAPTURE, TO_UNKNOWN
}
