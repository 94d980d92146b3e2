/*
 * Fifteen text styles; ContentMapper.toTextStyle can return each of them, falling back to UNKNOWN.
 */
package app.content.types;

public enum TextStyle {
    TITLE, SUB_TITLE, SUB_TITLE_1, SUB_TITLE_WITH_BACKGROUND, TEXT, TEXT_HIGHLIGHT, TEXT_WITH_BACKGROUND, CROSS_REF, REFERENCE, REFERENCE_WITH_BACKGROUND, REVIEW, BULLET, ITEM, SUB_ITEM, UNKNOWN
}
