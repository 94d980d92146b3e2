package app.gallery.res;

public final class GalleryLayouts {
    public static final int galleryLayoutId = R.layout.chaptersfragment;
    public static final int galleryLayoutAltId = R.layout.list_library;
}
