/*
 * Pages a list of CompleteItem entries, one BulletItemSurvivingFragment per item. The longest text
 * among all the items is found once in the constructor and given to every page, so all pages share
 * one size reference.
 */
package com.garvirio.emee.ui.survive;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvirio.core.entities.fromrelations.CompleteItem;
import com.garvirio.emee.util.utilities.LinkTextHelper;

import java.util.List;

public class BulletItemAdapter extends FragmentStatePagerAdapter {
    private List<CompleteItem> items;
    private String maxText;

    public BulletItemAdapter(FragmentManager fm, List<CompleteItem> items) {

        super(fm);
        this.items = items;
        this.maxText = LinkTextHelper.getInstance().findLongestText(items);
    }

    @Override
    public Fragment getItem(int position) {
        // position is passed on so the page can show its number and move the pager to its
        // neighbours.
        return BulletItemSurvivingFragment.newInstance(items.get(position), position, maxText);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
