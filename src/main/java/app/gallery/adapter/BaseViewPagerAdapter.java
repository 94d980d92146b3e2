/*
 * Base PagerAdapter whose pages are plain Views. Subclasses build each page in createView, and
 * instantiateItem attaches that view and returns it as the page key. isViewFromObject matches that
 * key by identity, and destroyItem detaches it.
 */
package app.gallery.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public abstract View createView(int position);

    @Override
    public boolean isViewFromObject(View view, Object item) {
        return view == item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = createView(position);
        // A view that already has a parent makes addView throw, so it is first detached from any
        // previous parent.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.addView(v);
        return v;
    }
}
