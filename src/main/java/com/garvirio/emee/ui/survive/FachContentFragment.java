/*
 * Shows the content of one section as a chapter. onCreate takes the section id from the arguments,
 * and onCreateView uses it to build a ChapterViewModel and observe its chapter. Each chapter it
 * receives is passed to SurvivingContentBuilder, which adds the sections to the layout with this
 * fragment as the link listener. A link click with an href opens through WebLinkOpener, and the
 * back icon goes through the activity's back handling.
 */
package com.garvirio.emee.ui.survive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import com.garvirio.core.entities.ClickedLinkInfo;
import com.garvirio.core.entities.fromrelations.CompleteChapter;
import com.garvirio.emee.callback.LinkListener;
import com.garvirio.emee.chapter.ChapterViewModel;
import com.garvirio.emee.chapter.factory.ChapterViewModelFactory;
import com.garvirio.emee.ui.misc.BaseFragment;
import com.garvirio.emee.util.utilities.WebLinkOpener;
import com.garvirio.emee.util.utilities.surviving.SurvivingContentBuilder;

import de.elsevier.pflegeapp.R;

public class FachContentFragment extends BaseFragment  implements LinkListener {

    /**
     * Stays 0 when the fragment has no arguments; FachListFragment puts the value in under the
     * same key.
     */
    private int sectionId;


    private void renderChapter(LinearLayout rootLayout, CompleteChapter completeChapter) {
        // A null chapter, a null section list or an empty one leaves the layout as it is.
        if (completeChapter == null ||
                completeChapter.getCompleteSectionList() == null ||
                completeChapter.getCompleteSectionList().isEmpty())
            return;

        SurvivingContentBuilder.getInstance().addSections(completeChapter.getCompleteSectionList(), getLayoutInflater(), rootLayout, getFragmentManager(), this, getContext());


    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sectionId = getArguments().getInt("section id key type");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_fach_content, container, false);

        LinearLayout rootLayout = view.findViewById(R.id.parent_content_layout);
        ImageView imageBack = view.findViewById(R.id.icon_back_anatomy);

        // The ViewModel is scoped to this fragment, so the factory and its sectionId are used only
        // when the ViewModel is first created. Observing with the view lifecycle owner stops
        // updates once this view is destroyed.
        ViewModelProviders.of(this, new ChapterViewModelFactory(getActivity().getApplication(), sectionId,false)).get(ChapterViewModel.class).getChapter().observe(getViewLifecycleOwner(), (completeChapter -> {
            renderChapter(rootLayout, completeChapter);

        }));
        imageBack.setOnClickListener((imageSearchClick -> {
            onBackClicked(imageSearchClick);
        }));

        return view;


    }


    @Override
    public void onUrlSelected(String value) {


    }

    @Override
    public void onLinkClicked(ClickedLinkInfo linkInfo) {
        // A link needs a link type and a non-empty href; only the href is used to open it.
        if (linkInfo == null || linkInfo.getLinkType() == null ||  linkInfo.getHref() == null || linkInfo.getHref().isEmpty()  )
            return;

       WebLinkOpener.getInstance().openUrl(getContext(), linkInfo.getHref());

    }
}
