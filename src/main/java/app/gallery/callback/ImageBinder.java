package app.gallery.callback;

import android.widget.ImageView;

/**
 * Puts the picture of one gallery page into its image view; ImagePagerAdapter prefers it to its
 * own drawables, bitmaps and resource ids.
 */
public interface ImageBinder {
    void bind(ImageView imageView, int position);
}
