/*
 * Content styles; ContentMapper.toContentStyle never returns CROSS_REF_PICTURE, INTRA_REF_PICTURE
 * or ITEM.
 */
package app.content.types;

public enum ContentStyle {
    BOLD, CROSS_REF, FIGURE, ATTACHED, CROSS_REF_PICTURE, INTRA_REF, INTRA_REF_PICTURE, ITALIC, BOLD_ITALIC, ITEM, SUP, SUB, UNKNOWN
}
