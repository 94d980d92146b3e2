package app.res.text;

/**
 * Alias for an R.style id, so it follows R on rebuild.
 */
public final class StyleIds {
    public static final int textStyleId = R.style.TextBlack;
}
