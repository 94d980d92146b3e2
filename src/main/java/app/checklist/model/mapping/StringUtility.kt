package app.checklist.model.mapping

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.widget.TextView
import app.checklist.R
import app.checklist.model.Content as Content2
import app.checklist.model.CrossRef as CrossRef2
import app.checklist.model.Style as Style2
import app.content.types.ContentStyle as ContentStyleType

/**
 * Common functions used across the module
 */

/**
 * @param stringToClean string that needs to be cleaned
 *
 *
 * Remove html tag for links from given string
 */
fun String.stripLinkMarkup(stringToClean: String = this): String {
    // Removes only the exact link tags that applyStyle emits, with an empty href, plus any literal
    // "()" pair; links with other attributes stay untouched.
    return stringToClean.replace("<a href=''>", "").replace("</a>", "").replace("()", "")
}

/**
 * @param style Style object to translate to ContentStyleType
 * @return ContentStyleType mapped from the style type
 * @see ContentStyleType
 */
fun resolveStyle(style: Style2?): ContentStyleType {
    // A null style or a null or empty styleType maps to UNKNOWN, so applyStyle returns the text
    // unstyled.
    return when (style?.styleType.isNullOrEmpty()) {
        true -> ContentStyleType.UNKNOWN
        false -> when (style?.styleType) {
            "italic" -> ContentStyleType.ITALIC
            "bold" -> ContentStyleType.BOLD
            "figure" -> ContentStyleType.FIGURE
            "bold_italic" -> ContentStyleType.BOLD_ITALIC
            "cross-ref" -> ContentStyleType.CROSS_REF
            "intra-ref" -> ContentStyleType.INTRA_REF
            "sup" -> ContentStyleType.SUP
            "inf", "sub" -> ContentStyleType.SUB
            "attached" -> ContentStyleType.ATTACHED
            else -> ContentStyleType.UNKNOWN
        }
    }
}

/**
 * @param contentList list of Content object to join [Content2]
 * @return String of concatenated content text
 *
 * Builds a definition from a list of Content
 * Concat sections text to one for easy reading
 */
fun Iterable<Content2>.joinStyledWords(contentList: Iterable<Content2> = this): String {
    val definitionBuilder = StringBuilder()
    contentList.forEach {
        val style = resolveStyle(it?.style)
        //Append text to string
        definitionBuilder.append(applyStyle(style, it?.text.toString(), it?.crossRef).orEmpty())
    }

    return definitionBuilder.toString()
}

/**
 * @param style style to apply
 * @param wordToStyle word to add style to
 * @param crossRef word crossRef object
 *
 * Format given text with style
 */
fun applyStyle(
    style: ContentStyleType?,
    wordToStyle: String,
    crossRef: CrossRef2?
): String? {

    // Bold, italic and link results end with a space; SUP, SUB, ATTACHED and plain text do not. A
    // superscript therefore joins the previous word: BOLD "x" gives "<b>x</b> ", then SUP "2"
    // gives "<sup>2</sup>".
    return when (style) {
        ContentStyleType.BOLD -> {
            "<b>$wordToStyle</b> "
        }
        ContentStyleType.ITALIC -> {
            "<i>$wordToStyle</i> "
        }
        ContentStyleType.BOLD_ITALIC -> {
            "<i><b>$wordToStyle</b> </i> "
        }
        ContentStyleType.CROSS_REF -> {
            // Without a crossRef the result is null rather than text.
            crossRef?.let { crossRefStyle ->
                // References to figures ("f") and tables ("t") produce no text
                when {
                    crossRefStyle.sectionRef?.startsWith("f") == true -> {
                        ""
                    }
                    crossRefStyle.sectionRef?.startsWith("t") == true -> {
                        ""
                    }
                    else -> {
                        "<a href=''>$wordToStyle</a> "
                    }
                }
            }
        }
        ContentStyleType.INTRA_REF -> {
            "<a href=''>$wordToStyle</a> "
        }
        ContentStyleType.SUP -> {
            "<sup>$wordToStyle</sup>"
        }
        ContentStyleType.SUB -> {
            "<sub>$wordToStyle</sub>"
        }
        // The break goes before the word, so attached text starts on a new line.
        ContentStyleType.ATTACHED -> {
            "<br>$wordToStyle"
        }
        else -> wordToStyle
    }
}

/**
 * @param textView TextView to set the text on
 * @param definitionText text to apply to TextView
 * Sets given text as HTML to give support to <br> tags etc
 */
fun TextView.setHtmlText(definitionText: String?, textView: TextView = this) {
    // FROM_HTML_MODE_LEGACY needs API 24. Older versions use the one-argument form, which parses
    // the same way.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        textView.text = Html.fromHtml(definitionText, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        textView.text = Html.fromHtml(definitionText)
    }
}

/**
 * @param resources used to retrieve strings
 * @param resultsCount number of results for query
 *
 *
 * Format the results title according to query parameter
 */
fun formatResultsTitle(resources: Resources?, resultsCount: Int?): String {
    return resultsCount?.let {
        when {
            // Counts of 0 and 1 both use the singular string. A null count gives "". Resources
            // must be non-null whenever a count is given.
            it <= 1 -> String.format(resources!!.getString(R.string.title_result_glossary), resultsCount.toString())
            else -> String.format(resources!!.getString(R.string.title_results_glossary), resultsCount.toString())
        }
    } ?: ""
}

/**
 * @param mContext context used to look up the resource
 * @param name name of the string resource
 *
 *
 * Look up a string resource by its name
 */
fun getStringByName(mContext: Context, name: String): String {
    val packageName = mContext.packageName
    // getIdentifier returns 0 for an unknown name, and getString(0) then throws
    // Resources.NotFoundException.
    return mContext.resources.getString(mContext.resources.getIdentifier(name, "string", packageName))
}
