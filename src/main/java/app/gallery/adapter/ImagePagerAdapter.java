/*
 * Gallery pager in which each page is an ImageView inflated from GalleryLayouts.galleryLayoutId,
 * and a click reports that page's position to the listener. A page takes its image from the binder
 * if one is set, else from drawables, else bitmaps, else imageIds. getCount follows the same order
 * without the binder, so the first non-empty list sets the page count. setBitmaps and setImageIds
 * refresh the pager.
 */
package app.gallery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.gallery.res.GalleryLayouts;

import app.gallery.callback.ImageBinder;
import com.garvirio.emee.callback.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends BaseViewPagerAdapter {

    private final Context context;
    private int[] imageIds;
    private final List<Drawable> drawables;
    private List<Bitmap> bitmaps;
    private ImageBinder binder;
    private ItemClickListener listener;

    public ImagePagerAdapter(Context context, ImageBinder binder) {
        this.context = context;
        // An empty id array makes getCount return 0 until some source is set.
        this.imageIds = new int[0];
        this.drawables = new ArrayList<>();
        this.bitmaps = new ArrayList<>();
        this.binder = binder;
    }

    @Override
    public View createView(final int position) {
        ImageView ivGallery = (ImageView) LayoutInflater.from(context)
                .inflate(GalleryLayouts.galleryLayoutId, null);

        ivGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after pages exist still
                // receives clicks.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // image source priority: binder, drawables, bitmaps, resource ids
        if (binder != null) {
            // The page count still comes from the lists, so the binder has to serve every position
            // in that range.
            binder.bind(ivGallery, position);
        } else if (!drawables.isEmpty()) {
            ivGallery.setImageDrawable(drawables.get(position));
        } else if (bitmaps != null && !bitmaps.isEmpty()) {
            ivGallery.setImageBitmap(bitmaps.get(position));
        } else {
            // This branch is reached only when drawables and bitmaps are empty, so getCount is
            // imageIds.length and the position is within range.
            ivGallery.setImageResource(imageIds[position]);
        }

        return ivGallery;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        // Passing null or an empty list makes getCount fall back to imageIds.length.
        this.bitmaps = bitmaps;
        notifyDataSetChanged();
    }

    public void setImageIds(int[] imageIds) {
        this.imageIds = imageIds;
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Example: with 3 bitmaps and 5 ids and no drawables, the count is 3 and the pages show the
     * bitmaps.
     */
    @Override
    public int getCount() {
        if (!drawables.isEmpty()) return drawables.size();
        if (bitmaps != null && !bitmaps.isEmpty()) return bitmaps.size();
        return imageIds.length;
    }
}
