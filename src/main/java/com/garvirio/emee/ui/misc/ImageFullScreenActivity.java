/*
 * Full-screen, swipeable gallery of Asset images. initView unwraps the asset list from the intent,
 * gives it to a ViewPager through FullScreenImageAdapter, and shows the first asset's caption and
 * title. Page scrolling updates the caption, taps reported by the adapter toggle the controls
 * overlay, and the close button finishes the activity. The controls are hidden automatically 1.5
 * seconds after setup.
 */
package com.garvirio.emee.ui.misc;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvirio.core.entities.Asset;
import com.garvirio.emee.callback.ItemClickListener;
import com.garvirio.emee.databinding.ContentFullImageBinding;
import com.garvirio.emee.databinding.FullScreenImageBinding;
import com.garvirio.emee.util.utilities.LinkTextHelper;
import org.parceler.Parcels;

import de.elsevier.pflegeapp.R;

import java.util.ArrayList;

public class ImageFullScreenActivity extends BaseActivity {

    private TextView captionView;
    private ConstraintLayout controlsLayout;

    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onCloseClicked(view);
        }
    };

    private ArrayList<Asset> assets = new ArrayList<>();

    /**
     * onPageScrolled fires repeatedly while dragging, with position being the leftmost visible
     * page, so the caption follows the page being scrolled instead of waiting for onPageSelected.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinkTextHelper.getInstance().setFontSpannedText(getApplicationContext(), captionView, assets.get(position).getCaption(), assets.get(position).getTitle());
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Any state other than VISIBLE, including INVISIBLE, turns the overlay back to VISIBLE.
     */
    ItemClickListener tapListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int itemPosition) {
            controlsLayout.setVisibility((controlsLayout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        }
    };

    Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    private void onCloseClicked(View view) {
        finish();
    }

    private void hideControls() {
        controlsLayout.setVisibility(View.GONE);
    }

    @Override
    public void initView(Bundle savedInstanceState, ViewDataBinding binding) {
        // The extra holds a Parceler-wrapped list under this exact key, which the starting screen
        // must also use.
        if (getIntent() != null)
            assets = Parcels.unwrap(getIntent().getParcelableExtra("Argument intent full picture"));


        // The layout's binding class must be ContentFullImageBinding; the pager, caption, overlay
        // and close button come from its included fullScreenImage binding.
        FullScreenImageBinding fullImageView = ((ContentFullImageBinding)binding).fullScreenImage;

        ViewPager mViewPager = fullImageView.viewPager;

        captionView = fullImageView.titleText;

        controlsLayout = fullImageView.imageContainer;
        ImageView closeButton = fullImageView.closeButton;

        FullScreenImageAdapter adapter = new FullScreenImageAdapter(ImageFullScreenActivity.this, assets);

        mViewPager.setAdapter(adapter);
        adapter.setListener(tapListener);

        // Only the first caption is set here, and only for a non-empty list; later captions come
        // from pageChangeListener.
        if (assets != null && !assets.isEmpty())
            LinkTextHelper.getInstance().setFontSpannedText(getApplicationContext(), captionView, assets.get(0).getCaption(), assets.get(0).getTitle());

        mViewPager.addOnPageChangeListener(pageChangeListener);

        closeButton.setOnClickListener(closeListener);

        // The no-argument Handler uses the current thread's looper, the main thread here. After
        // 1500 ms the task sets the overlay to GONE unconditionally, even if a tap made it visible
        // in the meantime.
        Handler handler = new Handler();
        handler.postDelayed(hideControlsTask, 1500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_image;
    }

}
