/*
 * Aliases the R style TextBlack as textStyleId.
 */
package app.res.text;

import de.elsevier.pflegeapp.R;

public final class StyleIds {
    public static final int textStyleId = R.style.TextBlack;
}
