/*
 * Four link kinds: phone, web URL, email address, and NONE.
 */
package app.content.types;

public enum LinkType {
    PHONE,
    WEB_URL,
    EMAIL_ADDRESS,
    NONE
}
