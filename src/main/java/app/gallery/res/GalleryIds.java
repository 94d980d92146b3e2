/*
 * Aliases two R view ids under gallery names for an item and a pager.
 */
package app.gallery.res;

import de.elsevier.pflegeapp.R;

public final class GalleryIds {
    public static final int galleryItemId = R.id.tvAnimals;
    public static final int galleryPagerId = R.id.pager;
}
