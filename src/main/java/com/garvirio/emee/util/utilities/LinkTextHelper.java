package com.garvirio.emee.util.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.content.types.LinkType;

import com.garvirio.core.entities.ClickedLinkInfo;
import com.garvirio.core.entities.fromrelations.CompleteItem;
import com.garvirio.emee.ui.misc.views.CustomTypefaceSpan;

import de.elsevier.pflegeapp.R;

import java.util.List;

/**
 * @brief This is a class used as helper for the links inside the Html Content views.
 */
public class LinkTextHelper {

    private static LinkTextHelper instance;

    /**
     * @return {@link LinkTextHelper} instance.
     */
    public static LinkTextHelper getInstance() {
        if (instance == null) {
            instance = new LinkTextHelper();
        }
        return instance;
    }

    /**
     * @param layout  : text view that contains the link.
     * @param span    : spanable to be processed.
     * @param motionEvent : touch event on the text view.
     *
     * @return A clicked link info {@link ClickedLinkInfo} that will contain and url string and
     * type of the link {@link LinkType}, or null if no link was touched
     */
    public ClickedLinkInfo getClickedLink(TextView layout, Spannable span, MotionEvent motionEvent) {

        // Converts view coordinates into text-layout coordinates. For example, a touch at x=120
        // with 16 of left padding and scrollX 0 gives 104.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        x -= layout.getTotalPaddingLeft();
        y -= layout.getTotalPaddingTop();
        x += layout.getScrollX();
        y += layout.getScrollY();

        Layout textLayout = layout.getLayout();
        int offset = textLayout.getOffsetForHorizontal(textLayout.getLineForVertical(y), x);
        // An empty range at offset returns every clickable span that covers that character.
        ClickableSpan[] links = span.getSpans(offset, offset, ClickableSpan.class);
        if (links.length == 0) return null;
        URLSpan urlSpan = (URLSpan) links[0];
        // The link's visible text, not its URL, is what gets classified below.
        String linkName = span.subSequence(span.getSpanStart(links[0]), span.getSpanEnd(links[0])).toString();
        return new ClickedLinkInfo(urlSpan.getURL(), linkName, detectLinkType(linkName));
    }

    /**
     * @param urlLink : url to be processed.
     *
     * @return {@link LinkType} depending on which url pattern belongs the {@link String} urlLink.
     */
    public LinkType detectLinkType(String urlLink) {
        LinkType linkType = LinkType.NONE;
        if (android.util.Patterns.PHONE.matcher(urlLink).matches()) {
            linkType = LinkType.PHONE;
        } else if (android.util.Patterns.WEB_URL.matcher(urlLink).matches()) {
            linkType = LinkType.WEB_URL;
        } else if (android.util.Patterns.EMAIL_ADDRESS.matcher(urlLink).matches()) {
            linkType = LinkType.EMAIL_ADDRESS;
        }
        return linkType;
    }

    /**
     * @param list : list of items.
     *
     * @return A {@link String} representing the longest string in the list {@link CompleteItem}.
     */
    public String findLongestText(List<CompleteItem> list) {
        String longestText = "";
        if (list != null && !list.isEmpty()) {
            for (CompleteItem item : list) {
                if (item == null || item.getCompleteContentList() == null ||
                        item.getCompleteContentList().isEmpty() || item.getCompleteContentList().get(0).getContent() == null || item.getCompleteContentList().get(0).getContent().getText() == null) {
                    continue;
                }
                if (longestText.length() < item.getCompleteContentList().get(0).getContent().getText().length()) {
                    longestText = item.getCompleteContentList().get(0).getContent().getText();
                }

            }
        }
        return longestText;
    }

    /**
     * @param context   : application context used for manage the fonts.
     * @param textView  : {@link TextView} that will contain the view.
     * @param firstText : {@link String} that will contain the first part of the text.
     * @param second    : {@link String} that will contain the second part of the text.
     *
     * Sets the text view text with the first part in medium font and the second part in regular font.
     */
    public void setFontSpannedText(Context context, TextView textView, String firstText, String second) {
        Typeface robotoNormal = ResourcesCompat.getFont(context, R.font.roboto);
        Typeface robotoBold = ResourcesCompat.getFont(context, R.font.roboto_medium);

        CustomTypefaceSpan normalSpan = new CustomTypefaceSpan("roboto", robotoNormal);
        CustomTypefaceSpan boldSpan = new CustomTypefaceSpan("roboto", robotoBold);
        // With "Chapter" and "3", the text is "Chapter 3". Range 0..7 gets the medium font; 7..9,
        // the space and the second part, gets the regular font.
        String textVariable = firstText + " " + second;
        Spannable wordToSpan = new SpannableStringBuilder(textVariable);
        // The span flags are inclusive, so text typed at either edge takes on that span's font.
        wordToSpan.setSpan(boldSpan, 0, firstText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        wordToSpan.setSpan(normalSpan, firstText.length(), textVariable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(wordToSpan);
    }
}
