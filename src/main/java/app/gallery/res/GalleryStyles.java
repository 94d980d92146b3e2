/*
 * Holds an attribute array containing galleryStyle, with index 0 selecting it.
 */
package app.gallery.res;

import de.elsevier.pflegeapp.R;

public final class GalleryStyles {
    public static final int galleryStyleIndex = 0;
    public static final int[] galleryStyleAttrs = { R.attr.galleryStyle };
}
