/*
 * Aliases two R layout ids; galleryLayoutId is inflated for each ImagePagerAdapter page.
 */
package app.gallery.res;

import de.elsevier.pflegeapp.R;

public final class GalleryLayouts {
    public static final int galleryLayoutId = R.layout.chaptersfragment;
    public static final int galleryLayoutAltId = R.layout.list_library;
}
