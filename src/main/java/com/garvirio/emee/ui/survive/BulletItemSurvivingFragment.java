/*
 * One page of the bullet-item pager. newInstance stores the item, its position and the shared
 * longest text in the fragment arguments, and onCreate reads them back, so they survive when the
 * system recreates the fragment. onCreateView fills in the texts and the page indicator. The arrow
 * icons move the parent ViewPager one page back or forward from this page's position.
 */
package com.garvirio.emee.ui.survive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garvirio.core.entities.fromrelations.CompleteItem;

import de.elsevier.pflegeapp.R;

public class BulletItemSurvivingFragment extends Fragment {

    private CompleteItem item;
    private int position;
    private  String maxText;


    /**
     * On the first page this asks for page -1. ViewPager clamps the index to 0, so the pager stays
     * where it is.
     */
    private void goToPrevious(ViewPager viewPager,View viewClick){
            viewPager.setCurrentItem(position-1,true);

    }
    private void goToNext(ViewPager viewPager,View viewClick){

            // On the last page the index equals the count, and ViewPager clamps it to the last
            // page, so nothing moves.
            viewPager.setCurrentItem(position+1, true);


    }

    public static BulletItemSurvivingFragment newInstance(CompleteItem item, int position, String maxText){
        BulletItemSurvivingFragment fragment = new BulletItemSurvivingFragment();
        Bundle args = new Bundle();
        args.putSerializable("Current complete content for bullet items type", item);
        args.putInt("Current position items type", position);
        args.putString("Max text that will be dispmayed in bullet items type", maxText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            item = (CompleteItem) getArguments().getSerializable("Current complete content for bullet items type");
            position = getArguments().getInt("Current position items type");
            maxText = getArguments().getString("Max text that will be dispmayed in bullet items type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_bullet_item_surviving, container, false);

        final TextView txtCurrentItem =(TextView)view.findViewById(R.id.text_current_item);
        final TextView txtCurrentItemHeight =(TextView)view.findViewById(R.id.text_test_height_item);
        final TextView txtCurrentItemNumber =(TextView)view.findViewById(R.id.text_current_item_number);
        final TextView txtTotalItem =(TextView)view.findViewById(R.id.text_page_indicator);
        final ImageView iconPreviousItem =(ImageView)view.findViewById(R.id.image_previous_item);
        final ImageView iconNextItem =(ImageView)view.findViewById(R.id.image_next_item);

        // The container must be the ViewPager the adapter fills, or the cast throws
        // ClassCastException. The arrows and the total count depend on it.
        final ViewPager viewPager = (ViewPager) container;

        // to keep height dynamic
        txtCurrentItemHeight.setText(maxText);

        // The item's annotation is shown as the item's number label.
        txtCurrentItemNumber.setText(item.getItem().getAnnotation());
        txtCurrentItem.setText(item.getFirstCompleteContent().getContent().getText());


        // position is zero-based, so it is shown plus one: position 2 of an adapter with 5 items
        // gives the arguments 3 and 5.
        txtTotalItem.setText(getResources().getString(R.string.texte_current_to_total_item, position+1, viewPager.getAdapter().getCount()));

         iconPreviousItem.setOnClickListener((viewClick ->{goToPrevious(viewPager,viewClick);}));

         iconNextItem.setOnClickListener((viewClick ->{goToNext(viewPager, viewClick);}));


        return view;
    }
}
