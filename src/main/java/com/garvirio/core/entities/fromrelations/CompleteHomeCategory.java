/*
 * Pairs a HomeCategory with a list of HomeSection rows. The list is stored as given, and the
 * caller decides which sections go in.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.HomeCategory;
import com.garvirio.core.entities.HomeSection;
import java.io.Serializable;
import java.util.List;

/**
 * A home category with its visible sections.
 */
public class CompleteHomeCategory implements Serializable {
    private HomeCategory homeCategory;
    /**
     * The list is returned without a copy, so edits reach this object.
     */
    private List<HomeSection> homeSectionList;

    public CompleteHomeCategory(HomeCategory homeCategory, List<HomeSection> homeSectionList) {
        this.homeCategory = homeCategory;
        this.homeSectionList = homeSectionList;
    }

    public HomeCategory getHomeCategory() {
        return homeCategory;
    }

    public List<HomeSection> getHomeSectionList() {
        return homeSectionList;
    }
}
