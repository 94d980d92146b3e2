package com.garvirio.favoritemodule.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also needs FavoriteHeader and every FavoriteEntry to be
 * Serializable.
 */
public class FavoriteBundle implements Serializable {
    private FavoriteHeader header;
    private List<FavoriteEntry> items;

    public FavoriteBundle(FavoriteHeader header, List<FavoriteEntry> items) {
        this.header = header;
        this.items = items;
    }

    public FavoriteHeader getHeader() {
        return this.header;
    }
}
