/*
 * Renders a chapter's sections into a given LinearLayout, appending views in reading order;
 * addSections is the public entry and the private methods are its steps. Every nested list goes
 * through ordered, which sorts a copy, so the caller's lists keep their order and a null list
 * counts as empty. Consecutive texts are buffered as HTML and flushed into one view by addHtml,
 * while figures and items get views of their own. The context must be an Activity whenever a
 * figure appears, since addFigure casts it.
 */
package com.garvirio.emee.util.utilities.surviving;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.content.mapping.ContentMapper;
import app.content.types.ContentStyle;
import app.content.types.TextStyle;

import com.garvirio.core.entities.Asset;
import com.garvirio.core.entities.ClickedLinkInfo;
import com.garvirio.core.entities.fromrelations.CompleteContent;
import com.garvirio.core.entities.fromrelations.CompleteItem;
import com.garvirio.core.entities.fromrelations.CompleteParagraphe;
import com.garvirio.core.entities.fromrelations.CompleteSection;
import com.garvirio.emee.callback.LinkListener;
import com.garvirio.emee.image.ImageLoader;
import com.garvirio.emee.ui.misc.ImageFullScreenActivity;
import com.garvirio.emee.ui.survive.BulletItemAdapter;
import com.garvirio.emee.util.utilities.LinkTextHelper;

import org.parceler.Parcels;

import de.elsevier.pflegeapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds the sections of a chapter into a vertical layout. Each section gets its title (svTitle
 * large, any other style smaller), its paragraphs in order with their items, then its own items;
 * the items of an svBullet section are paged one at a time instead. A figure shows its first
 * picture with title and caption, and a tap opens the full-screen gallery of its pictures. A link
 * touched in a text goes to the LinkListener.
 */
public class SurvivingContentBuilder {

    private static SurvivingContentBuilder instance;

    public static SurvivingContentBuilder getInstance() {
        if (instance == null) {
            instance = new SurvivingContentBuilder();
        }
        return instance;
    }

    public void addSections(List<CompleteSection> sections, LayoutInflater inflater, LinearLayout layout,
                            FragmentManager fragmentManager, LinkListener linkListener, Context context) {
        // The section list itself is used as given: it must not be null and is not re-sorted.
        for (CompleteSection section : sections) {
            // The style picks the title layout here and, further down, whether the section's own
            // items are paged.
            TextStyle style = ContentMapper.getInstance().toTextStyle(section.getSection().getStyleType());
            if (section.getSection().getTitle() != null)
                addText(inflater, layout, style == TextStyle.TITLE ? R.layout.chapter_title : R.layout.chapter_sub_title,
                        section.getSection().getTitle(), null);

            // Paragraphs render by ascending orderValue, so orders 3, 1, 2 come out as 1, 2, 3;
            // Collections.sort is stable, so equal orders keep their list order.
            for (CompleteParagraphe paragraphe : ordered(section.getCompleteParagrapheList(),
                    (a, b) -> Integer.compare(a.getParagraphe().getOrderValue(), b.getParagraphe().getOrderValue()))) {
                addContents(paragraphe.getCompleteContentList(), inflater, layout, linkListener, context);
                addItems(paragraphe.getCompleteItemList(), inflater, layout, linkListener);
            }

            // Only the section's own items can be paged; paragraph items always render as text.
            if (style == TextStyle.BULLET)
                addBulletItems(section.getCompleteItemList(), inflater, layout, fragmentManager);
            else
                addItems(section.getCompleteItemList(), inflater, layout, linkListener);
        }
    }

    /**
     * Runs of text are joined into one text view; a figure ends the run before it.
     */
    private void addContents(List<CompleteContent> contents, LayoutInflater inflater, LinearLayout layout,
                             LinkListener linkListener, Context context) {
        StringBuilder html = new StringBuilder();
        for (CompleteContent content : ordered(contents, SurvivingContentBuilder::compareTextOrder)) {
            // A FIGURE content without an asset falls to the else branch and becomes text. For
            // texts A, figure, B the layout gets three views: A, the figure, then B.
            if (content.getStyle() == ContentStyle.FIGURE && content.getAsset() != null) {
                addHtml(html, inflater, layout, linkListener);
                // addFigure shows the first entry of the asset list, so that list must hold at
                // least one asset.
                addFigure(content.getAssetList(), inflater, layout, context);
            } else {
                html.append(ContentMapper.getInstance().toHtml(content));
            }
        }
        // Flushes the text after the last figure, or all of it when there is none.
        addHtml(html, inflater, layout, linkListener);
    }

    private void addHtml(StringBuilder html, LayoutInflater inflater, LinearLayout layout, LinkListener linkListener) {
        if (html.length() > 0)
            addText(inflater, layout, R.layout.chapter_text, html.toString(), linkListener);
        // Clearing lets the next run start empty; otherwise text already shown would repeat in the
        // next view.
        html.setLength(0);
    }

    private void addItems(List<CompleteItem> items, LayoutInflater inflater, LinearLayout layout, LinkListener linkListener) {
        // Each item becomes its own text view, even one with no annotation and no contents, which
        // yields an empty view.
        for (CompleteItem item : ordered(items, SurvivingContentBuilder::compareItemOrder)) {
            StringBuilder html = new StringBuilder();
            // The annotation leads in bold, followed by a space, then the item's contents in text
            // order.
            if (item.getItem().getAnnotation() != null)
                html.append("<b>").append(item.getItem().getAnnotation()).append("</b> ");
            for (CompleteContent content : ordered(item.getCompleteContentList(), SurvivingContentBuilder::compareTextOrder))
                html.append(ContentMapper.getInstance().toHtml(content));
            addText(inflater, layout, R.layout.chapter_item, html.toString(), linkListener);
        }
    }

    /**
     * One page per item; the pager needs an id of its own, under which the fragment manager adds
     * the pages.
     */
    private void addBulletItems(List<CompleteItem> items, LayoutInflater inflater, LinearLayout layout, FragmentManager fragmentManager) {
        // No pager for an absent or empty item list.
        if (items == null || items.isEmpty())
            return;
        ViewPager pager = (ViewPager) inflater.inflate(R.layout.chapter_bullet_pager, layout, false);
        // A generated id differs for each pager, so several bullet sections in one layout don't
        // share one.
        pager.setId(View.generateViewId());
        layout.addView(pager);
        pager.setAdapter(new BulletItemAdapter(fragmentManager, ordered(items, SurvivingContentBuilder::compareItemOrder)));
    }

    /**
     * The picture loads in the background; while it is missing the layout's placeholder shows.
     */
    private void addFigure(List<Asset> assets, LayoutInflater inflater, LinearLayout layout, Context context) {
        View figure = inflater.inflate(R.layout.chapter_figure, layout, false);
        ImageView image = figure.findViewById(R.id.chapter_figure_image);
        Asset asset = assets.get(0);
        LinkTextHelper.getInstance().setFontSpannedText(context, figure.findViewById(R.id.chapter_figure_caption),
                asset.getTitle(), asset.getCaption());
        image.setOnClickListener(view -> openGallery(context, assets));
        layout.addView(figure);
        // The cast requires context to be an Activity; the progress view is handed to the loader
        // with the image.
        new ImageLoader().load((Activity) context, asset.getLink(), image, figure.findViewById(R.id.chapter_figure_progress));
    }

    private void openGallery(Context context, List<Asset> assets) {
        Intent intent = new Intent(context, ImageFullScreenActivity.class);
        // The assets are copied into an ArrayList and wrapped for Parceler; the gallery screen has
        // to read them under this same key.
        intent.putExtra("Argument intent full picture", Parcels.wrap(new ArrayList<>(assets)));
        context.startActivity(intent);
    }

    private void addText(LayoutInflater inflater, LinearLayout layout, int layoutId, String html, LinkListener linkListener) {
        TextView text = (TextView) inflater.inflate(layoutId, layout, false);
        // SPANNABLE makes getText return a Spannable, which onTextTouched casts to find the link.
        text.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
        if (linkListener != null)
            text.setOnTouchListener((view, event) -> onTextTouched(text, event, linkListener));
        layout.addView(text);
    }

    /**
     * The whole touch is taken, so that its end reaches this listener; a touch that ends on a link
     * reports it.
     */
    private boolean onTextTouched(TextView text, MotionEvent event, LinkListener linkListener) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ClickedLinkInfo link = LinkTextHelper.getInstance().getClickedLink(text, (Spannable) text.getText(), event);
            if (link != null)
                linkListener.onLinkClicked(link);
        }
        return true;
    }

    /**
     * Integer.compare orders ascending without the overflow a subtraction of two ints could hit.
     */
    private static int compareTextOrder(CompleteContent a, CompleteContent b) {
        return Integer.compare(a.getContent().getTextOrder(), b.getContent().getTextOrder());
    }

    private static int compareItemOrder(CompleteItem a, CompleteItem b) {
        return Integer.compare(a.getItem().getItemOrder(), b.getItem().getItemOrder());
    }

    private static <T> List<T> ordered(List<T> list, Comparator<T> order) {
        // Copying leaves the caller's list unsorted; null becomes an empty list, so callers loop
        // over nothing.
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.sort(copy, order);
        return copy;
    }
}
