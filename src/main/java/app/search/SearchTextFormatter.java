/*
 * Text helpers reached through one lazily created instance. They look up a string resource by its
 * name, collapse whitespace, and set a TextView's text with two font spans split at the length of
 * a prefix.
 */
package app.search;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.res.layout.ButtonIds;

public class SearchTextFormatter {
    private static SearchTextFormatter instance;

    public static SearchTextFormatter getInstance() {
        if (instance == null) {
            instance = new SearchTextFormatter();
        }
        return instance;
    }


    public String getStringByName(Context context, String stringName) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        int resId = context.getResources().getIdentifier(stringName, "string", packageName);
        return context.getString(resId);
    }


    public String trimSpaces(String input) {
        if (input == null || input.isEmpty()) return "";
        // Example: "  a \t b " becomes "a b"; null or empty input gives an empty string.
        return input.replaceAll("\\s+", " ").trim();
    }


    public void applyTwoFontSpans(Context context, TextView textView,
                                  String fullText, String firstPart) {
        // buttonAltId is loaded as the font for the first part and buttonId as the font for the
        // rest.
        Typeface thin = ResourcesCompat.getFont(context, ButtonIds.buttonAltId);
        Typeface regular = ResourcesCompat.getFont(context, ButtonIds.buttonId);

        FontSpan firstSpan = new FontSpan("roboto", thin);
        FontSpan secondSpan = new FontSpan("roboto", regular);

        SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
        // Example: for fullText "Hello world" and firstPart "Hello ", the first font covers 0 to 6
        // and the second covers 6 to 11. A firstPart longer than fullText makes setSpan throw.
        ssb.setSpan(firstSpan, 0, firstPart.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(secondSpan, firstPart.length(), fullText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(ssb);
    }
}
