/*
 * Two list placeholder constants, VERIFY_EMAIL_UL and NO_CONTENT_UL, in ordinal order.
 */
package app.content.types;

public enum ListPlaceholder {
    VERIFY_EMAIL_UL, NO_CONTENT_UL
}
