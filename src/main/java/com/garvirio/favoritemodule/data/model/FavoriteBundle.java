package com.garvirio.favoritemodule.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also needs FavoriteHomeCategory and every FavoriteHomeSection to be
 * Serializable.
 */
public class FavoriteBundle implements Serializable {
    private FavoriteHomeCategory header;
    private List<FavoriteHomeSection> items;

    public FavoriteBundle(FavoriteHomeCategory header, List<FavoriteHomeSection> items) {
        this.header = header;
        this.items = items;
    }

    public FavoriteHomeCategory getTab() {
        return this.header;
    }
}
