/*
 * Supplies view pager pages, one per asset in the given list, each a zoomable TouchImageView with
 * a progress bar while ImageLoader fetches the asset's link. Taps go to the listener passed to
 * setListener, and zoom changes go to zoomListener. Each forwarded event is also logged to
 * Firebase Analytics under the introductory anatomy category, labelled with that asset's title;
 * nothing is logged while the matching listener is null. Until setListener is called, taps have no
 * effect.
 */
package com.garvirio.emee.ui.misc

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import app.gallery.adapter.BaseViewPagerAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.core.entities.Asset
import com.garvirio.emee.callback.ItemClickListener
import com.garvirio.emee.image.ImageLoader
import com.garvirio.emee.util.utilities.AnalyticsTracker
import com.garvirio.touchimageview.views.TouchImageView
import de.elsevier.pflegeapp.R

class FullScreenImageAdapter(
    private val mActivity: Activity,
    private val mImageArrayList: ArrayList<Asset>
) : BaseViewPagerAdapter() {

    /**
     * Null means the matching event is dropped, together with its analytics log.
     */
    private var listener: ItemClickListener? = null
    private var zoomListener: TouchImageView.OnZoomListener? = null

    override fun getCount(): Int {
        return mImageArrayList.size
    }

    /**
     * Both listeners capture position, so every event from a page reports the title of the asset
     * it was built for; position must lie in 0 until getCount().
     */
    override fun createView(position: Int): View {

        // The layout is inflated without a parent, so layout params on its XML root are not
        // applied; the application context is used for inflation.
        val viewLayout =
            LayoutInflater.from(mActivity.applicationContext).inflate(R.layout.layout_touch_image_view, null)

        val imgDisplay =
            viewLayout.findViewById<View>(R.id.touch_image_full_screen) as TouchImageView
        val progressBar =
            viewLayout.findViewById<View>(R.id.progress_bar_image_full_screen) as ProgressBar

        // Clicks are ignored until setListener is called. The analytics event uses the
        // title of the asset at this position.
        imgDisplay.setOnClickListener {
           if (listener != null) {
               listener!!.onItemClick(it,position)
               AnalyticsTracker.getInstance().logEvent(
                   FirebaseAnalytics.getInstance(mActivity),
                   mActivity.resources.getString(R.string.txt_events_category_introductory_anatomy),
                   mActivity.resources.getString(R.string.txt_events_action_figure_clicked), mImageArrayList[position].getTitle()
               )
           }
        }

        // Zoom changes are reported only when zoomListener is set. The analytics event again uses
        // the title of the asset at this position.
        imgDisplay.setOnTouchImageViewListener {
            if (zoomListener != null) {
                zoomListener!!.onZoomed(it)

                AnalyticsTracker.getInstance().logEvent(
                    FirebaseAnalytics.getInstance(mActivity),
                    mActivity.resources.getString(R.string.txt_events_category_introductory_anatomy),
                    mActivity.resources.getString(R.string.txt_events_action_figure_zoomed), mImageArrayList[position].getTitle()
                )
            }

        }
        // The page starts blank until ImageLoader, given the activity, the asset link and the
        // progress bar, sets the image.
        imgDisplay.setImageBitmap(null)

        ImageLoader().load(mActivity, mImageArrayList[position].getLink(), imgDisplay, progressBar)
        return viewLayout
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }
}
