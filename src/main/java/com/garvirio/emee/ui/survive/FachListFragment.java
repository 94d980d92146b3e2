/*
 * Lists the sections of one home category and opens the content screen for the one tapped.
 * onCreate takes the CompleteHomeCategory from the arguments, and onCreateView sets the title and
 * fills a RecyclerView through FachListAdapter. A tap passes the chosen section's id, under the
 * key FachContentFragment reads, to the navigation action.
 */
package com.garvirio.emee.ui.survive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;
import com.garvirio.emee.callback.ItemClickListener;
import com.garvirio.emee.ui.misc.BaseFragment;
import com.garvirio.emee.util.utilities.UiHelper;

import de.elsevier.pflegeapp.R;

import androidx.navigation.Navigation;

public class FachListFragment extends BaseFragment {



    /**
     * Set in onCreate from the arguments. onCreateView dereferences it, so the fragment needs
     * those arguments before its view is created.
     */
    private CompleteHomeCategory homeCategory;

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            homeCategory = (CompleteHomeCategory) getArguments().getSerializable("Argument intent home");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_fach_list, container, false);
        ImageView back = root.findViewById(R.id.icon_back_anatomy);

        TextView title = root.findViewById(R.id.title_anatomy);

        RecyclerView recyFachList = (RecyclerView) root.findViewById(R.id.recycle_view_fach);

        // The category title is a string resource name, resolved the same way as the row titles in
        // the adapter.
        title.setText(UiHelper.getInstance().getStringByName(getContext(), homeCategory.getHomeCategory().getTitle()));

        recyFachList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        // The adapter is given the same section list the click handler indexes, so a clicked
        // position points to the right section.
        FachListAdapter fachListAdapter = new  FachListAdapter(getContext(), homeCategory.getHomeSectionList());

        recyFachList.setAdapter(fachListAdapter);

        fachListAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Guards against a null or empty list before get(pos).
                if (homeCategory.getHomeSectionList() != null && !homeCategory.getHomeSectionList().isEmpty()) {

                    Bundle args = new Bundle();
                   args.putInt("section id key type", homeCategory.getHomeSectionList().get(pos).getId());

                    // The NavController comes from the activity's main_frag view, and the action
                    // leads to FachContentFragment, which reads the id under the same key.
                    Navigation
                        .findNavController(getActivity(), R.id.main_frag).navigate(R.id.action_fachListFragment_to_fachContentFragment, args);

                }


            }
        });

        back.setOnClickListener((imageClick -> {
            onBackClicked(imageClick);
        }));

        return root;

    }

}
