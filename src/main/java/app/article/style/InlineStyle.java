/*
 * Enumerates the inline text styles and reference kinds, plus UNKNOWN.
 */
package app.article.style;

public enum  InlineStyle {
    BOLD,
    CROSS_REF,
    INTRA_REF,
    ITALIC,
    BOLD_ITALIC,
    SUP,
    SUB,
    ITEM,
    UNKNOWN
    }
