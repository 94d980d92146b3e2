/*
 * Loads one image path into bitmaps off the main thread and shows them in a view pager or an image
 * view. load stores the target views and a fresh single-path list, then builds a Single with this
 * object as the Callable and subscribes this object as the Consumer. call switches the progress
 * bar on and runs the load. accept posts the result back to the UI thread, where showBitmaps draws
 * it and hides the progress bar.
 */
package com.garvirio.emee.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garvirio.emee.util.utilities.OverviewMapper;
import com.garvirio.emee.ui.misc.views.viewpager.CustomViewPager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ImageLoader implements Callable<List<Bitmap>>, Consumer<List<Bitmap>> {

    /**
     * Each load() replaces the paths with its own one, so a reused instance shows the new image.
     */
    List<String> paths = new ArrayList<>();

    /**
     * A set view pager gets the whole list; otherwise the image view gets only the first bitmap.
     * Empty or null lists draw nothing but still hide the progress bar.
     */
    private void showBitmaps(List bitmaps) {
        if(viewPager != null && bitmaps != null && !bitmaps.isEmpty()) {
            viewPager.setImageBitmap(bitmaps);
        }
        else if(imageView != null && bitmaps != null && !bitmaps.isEmpty())
            imageView.setImageBitmap((Bitmap) bitmaps.get(0));

        if(progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void accept(List<Bitmap> bitmaps) {
        if(activity != null && !activity.isFinishing() && bitmaps != null) {
            activity.runOnUiThread(() -> showBitmaps(bitmaps));
        }
    }

    @Override
    public List<Bitmap> call() {
        // Nothing is loaded without a progress bar or while the activity is finishing; the empty
        // list then reaches accept and draws nothing.
        if(activity != null && !activity.isFinishing() && progressBar != null
                && activity.getApplicationContext() != null) {
            activity.runOnUiThread(this::showProgress);
            return OverviewMapper.getInstance().loadBitmaps(activity.getApplicationContext(), (List<String>) paths);
        }

        return new ArrayList<>();
    }

    ImageView imageView;
    ProgressBar progressBar;
    Activity activity;
    CustomViewPager viewPager;

    public void load(Activity activity, String path, ImageView imageView, ProgressBar progressBar) {
        this.activity = activity;
        this.imageView = imageView;
        this.progressBar = progressBar;
        List<String> nextPaths = new ArrayList<>();
        nextPaths.add(path);
        this.paths = nextPaths;

        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Disposable disposable = Single.fromCallable(this)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(this);
        compositeDisposable.add(disposable);
    }
}
