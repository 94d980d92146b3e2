/*
 * Translates stored codes into display types: integer codes into SectionType and GlossaryType,
 * style name strings into TextStyle and ContentStyle, and one CompleteContent fragment into an
 * HTML snippet. Each of the four converters falls back to an UNKNOWN constant for values it does
 * not list. Styled HTML fragments end with a space, so the outputs of consecutive toHtml calls can
 * be concatenated directly. getDisplayName picks a name to show for a user, and getInstance hands
 * out one shared mapper.
 */
package app.content.mapping;

import com.garvirio.core.entities.Style;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.core.entities.fromrelations.CompleteContent;

import app.glossary.model.GlossaryType;
import app.glossary.model.SectionType;
import app.content.types.ContentStyle;
import app.content.types.TextStyle;

public class ContentMapper {

    /**
     * Shared instance; it stays null until the first getInstance call creates it.
     */
    private static ContentMapper instance;

    /**
     * Builds the instance on the first call, and later calls return that same object. The implicit
     * public constructor still allows separate instances.
     */
    public static ContentMapper getInstance() {
        if (instance == null) {
            instance = new ContentMapper();
        }
        return instance;
    }

    /**
     * Maps a section category code to SectionType. Codes 1 to 15 and 19 are known. For example, 11
     * gives CHECKLIST, while 16, 0 or -1 give UNKNOWN.
     */
    public SectionType toContentCategory(int value) {
        SectionType result;
        switch (value) {
            case 1:
                result = SectionType.GLOSSARY;
                break;
            case 2:
                result = SectionType.DICTIONARY;
                break;
            case 3:
                result = SectionType.LATIN;
                break;
            case 4:
                result = SectionType.INTERACTIVE;
                break;
            case 5:
                result = SectionType.INTRODUCTION;
                break;
            case 6:
                result = SectionType.VIDEO;
                break;
            case 7:
                result = SectionType.SURVIVING;
                break;
            case 8:
                result = SectionType.BLOG;
                break;
            case 9:
                result = SectionType.FACH;
                break;
            // Both 10 and 11 give CHECKLIST, so a result cannot be turned back into a single code.
            case 10:
            case 11:
                result = SectionType.CHECKLIST;
                break;
            case 12:
                result = SectionType.FP_AND_CC;
                break;
            case 13:
                result = SectionType.MARKETING;
                break;
            case 14:
                result = SectionType.YEAR_OF_NURSE;
                break;
            case 15:
                result = SectionType.REVISION_CARDS;
                break;
            case 19:
                result = SectionType.CK_ASSESSMENT;
                break;
            default:
                result = SectionType.UNKNOWN;
                break;
        }
        return result;
    }

    /**
     * Maps a glossary code to GlossaryType. The known codes are 10 to 17, 20, 30, 31, 40 and 41;
     * for example, 17 gives CARDIOLOGY_GLOSSARY and 18 gives UNKNOWN. The numbers overlap with
     * toContentCategory's, so 10 means ANATOMY_GLOSSARY here but CHECKLIST there.
     */
    public GlossaryType toGlossaryCategory(int value) {
        GlossaryType result;
        switch (value) {
            case 10:
                result = GlossaryType.ANATOMY_GLOSSARY;
                break;
            case 11:
                result = GlossaryType.GASTROINTESTINAL_GLOSSARY;
                break;
            case 12:
                result = GlossaryType.RENAL_SYSTEM_GLOSSARY;
                break;
            case 13:
                result = GlossaryType.CELL_BIOLOGY_GENETICS_GLOSSARY;
                break;
            case 14:
                result = GlossaryType.METAB_NUTRITION_GLOSSARY;
                break;
            case 15:
                result = GlossaryType.NERVOUS_SYSTEM_GLOSSARY;
                break;
            case 16:
                result = GlossaryType.RESP_SYSTEM_GLOSSARY;
                break;
            case 17:
                result = GlossaryType.CARDIOLOGY_GLOSSARY;
                break;
            case 20:
                result = GlossaryType.SIMPLE_DICTIONARY;
                break;
            case 30:
                result = GlossaryType.SIMPLE_SURVIVING;
                break;
            // Code 31 gives the same result as 30.
            case 31:
                result = GlossaryType.SIMPLE_SURVIVING;
                break;
            case 40:
                result = GlossaryType.INTRODUCTION_ANATOMY;
                break;
            case 41:
                result = GlossaryType.INTRODUCTION_ANATOMY_INTERACTIVE;
                break;
            default:
                result = GlossaryType.UNKNOWN;
                break;
        }
        return result;
    }

    /**
     * Maps a text style name to TextStyle by exact, case-sensitive match. For example, "svTitle"
     * gives TITLE but "svtitle" gives UNKNOWN. Only "crossRef" lacks the sv prefix.
     */
    public TextStyle toTextStyle(String value) {
        // This check runs before the switch because switching on a null String throws
        // NullPointerException; an empty name returns UNKNOWN the same way.
        if (value == null || value.isEmpty()) {
            return TextStyle.UNKNOWN;
        }
        TextStyle result;
        switch (value) {
            case "crossRef":
                result = TextStyle.CROSS_REF;
                break;
            case "svBullet":
                result = TextStyle.BULLET;
                break;
            case "svItem":
                result = TextStyle.ITEM;
                break;
            case "svSubItem":
                result = TextStyle.SUB_ITEM;
                break;
            case "svReference":
                result = TextStyle.REFERENCE;
                break;
            case "svReferenceWithBackground":
                result = TextStyle.REFERENCE_WITH_BACKGROUND;
                break;
            case "svReview":
                result = TextStyle.REVIEW;
                break;
            case "svSubTitle":
                result = TextStyle.SUB_TITLE;
                break;
            case "svSubTitle1":
                result = TextStyle.SUB_TITLE_1;
                break;
            case "svSubTitleWithBackground":
                result = TextStyle.SUB_TITLE_WITH_BACKGROUND;
                break;
            case "svText":
                result = TextStyle.TEXT;
                break;
            case "svTextHighlight":
                result = TextStyle.TEXT_HIGHLIGHT;
                break;
            case "svTextWithBackground":
                result = TextStyle.TEXT_WITH_BACKGROUND;
                break;
            case "svTitle":
                result = TextStyle.TITLE;
                break;
            default:
                result = TextStyle.UNKNOWN;
                break;
        }
        return result;
    }

    /**
     * Maps the style's type name to ContentStyle by exact, case-sensitive match. These names use
     * hyphens and underscores, such as "cross-ref" and "bold_italic", unlike the camel case in
     * toTextStyle.
     */
    public ContentStyle toContentStyle(Style style) {
        // A null style returns UNKNOWN before getStyleType is read, and an empty type name also
        // gives UNKNOWN.
        if (style == null || style.getStyleType().isEmpty()) {
            return ContentStyle.UNKNOWN;
        }
        ContentStyle result;
        switch (style.getStyleType()) {
            case "attached":
                result = ContentStyle.ATTACHED;
                break;
            case "bold_italic":
                result = ContentStyle.BOLD_ITALIC;
                break;
            case "bold":
                result = ContentStyle.BOLD;
                break;
            case "cross-ref":
                result = ContentStyle.CROSS_REF;
                break;
            case "figure":
                result = ContentStyle.FIGURE;
                break;
            case "italic":
                result = ContentStyle.ITALIC;
                break;
            case "intra-ref":
                result = ContentStyle.INTRA_REF;
                break;
            // Both "inf" and "sub" give SUB.
            case "inf":
            case "sub":
                result = ContentStyle.SUB;
                break;
            case "sup":
                result = ContentStyle.SUP;
                break;
            default:
                result = ContentStyle.UNKNOWN;
                break;
        }
        return result;
    }

    /**
     * Renders one content fragment as HTML chosen by its style. getStyle() must be non-null, since
     * a switch on a null value throws NullPointerException, and every branch reads
     * getContent().getText().
     */
    public String toHtml(CompleteContent content) {
        StringBuilder stringBuilder;
        String str = "";
        switch (content.getStyle()) {
            // For example, the text "Heart" gives "<b>Heart</b> ".
            case BOLD:
                stringBuilder = new StringBuilder();
                stringBuilder.append(str);
                stringBuilder.append("<b>");
                stringBuilder.append(content.getContent().getText());
                stringBuilder.append("</b> ");
                break;
            case CROSS_REF:
                // With an asset, its getLink value becomes the href: link "x.html" and text
                // "Aorta" give "<a href='x.html'>Aorta</a> ". Without an asset, the href is empty.
                if (content.getAsset() != null) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(str);
                    stringBuilder.append("<a href='");
                    stringBuilder.append(content.getAsset().getLink());
                    stringBuilder.append("'>");
                    stringBuilder.append(content.getContent().getText());
                    stringBuilder.append("</a> ");
                    break;
                } else {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(str);
                    stringBuilder.append("<a href=''>");
                    stringBuilder.append(content.getContent().getText());
                    stringBuilder.append("</a> ");
                    break;
                }
            case INTRA_REF:
                // The intra-ref id becomes the href only when both getIntraRef() and its id are
                // non-null; otherwise the anchor gets an empty href, as in the CROSS_REF case with
                // no asset.
                if (content.getIntraRef() == null || content.getIntraRef().getIntraRefId() == null) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(str);
                    stringBuilder.append("<a href=''>");
                    stringBuilder.append(content.getContent().getText());
                    stringBuilder.append("</a> ");
                    break;
                } else {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(str);
                    stringBuilder.append("<a href='");
                    stringBuilder.append(content.getIntraRef().getIntraRefId());
                    stringBuilder.append("'>");
                    stringBuilder.append(content.getContent().getText());
                    stringBuilder.append("</a> ");
                    break;
                }
            case ITALIC:
                stringBuilder = new StringBuilder();
                stringBuilder.append(str);
                stringBuilder.append("<i>");
                stringBuilder.append(content.getContent().getText());
                stringBuilder.append("</i> ");
                break;
            // The tags close as "</b> </i> ", so "Aorta" gives "<i><b>Aorta</b> </i> ", with a
            // space inside the italic.
            case BOLD_ITALIC:
                stringBuilder = new StringBuilder();
                stringBuilder.append(str);
                stringBuilder.append("<i><b>");
                stringBuilder.append(content.getContent().getText());
                stringBuilder.append("</b> ");
                stringBuilder.append("</i> ");
                break;
            // Any style not listed above produces the bare text, with no tags.
            default:
                stringBuilder = new StringBuilder();
                stringBuilder.append(str);
                // A space is added only after non-null text that does not end in ".". For example,
                // "Word" gives "Word " and "End." stays "End.". For null text, StringBuilder
                // appends the characters null.
                if (content.getContent().getText() == null || content.getContent().getText().endsWith(".")) {
                    stringBuilder.append(content.getContent().getText());
                } else {
                    stringBuilder.append(content.getContent().getText());
                    stringBuilder.append(" ");
                }
                break;
        }
        return stringBuilder.toString();
    }

    /**
     * Prefers the given name and falls back to the user name. It returns "" when userInfo is null
     * or both names are null. Only null is checked, so an empty given name is returned as is.
     */
    public String getDisplayName(UserInformation userInfo) {
        String userName = "";

        if (userInfo != null && userInfo.getGivenName() != null) {
            userName = userInfo.getGivenName();
        }
        else if (userInfo != null && userInfo.getUserName() != null) {
            userName = userInfo.getUserName();
        }

        return userName;
    }

}
