/*
 * Six navigation source constants; FROM_UNKNOWN is declared last, with ordinal 5.
 */
package app.content.types;

public enum NavigationSource {
    FROM_REGISTRATION, FROM_SIGNIN, FROM_SIGNIN_AND_REGISTER, FROM_TERMS_CONDITION, FROM_SKIP_REGISTER, FROM_UNKNOWN
}
