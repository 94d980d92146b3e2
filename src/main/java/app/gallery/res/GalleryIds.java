package app.gallery.res;

public final class GalleryIds {
    public static final int galleryItemId = R.id.tvAnimals;
    public static final int galleryPagerId = R.id.pager;
}
