/*
 * Serializable holder pairing one Detail with a list of Extra entries. Both start null, are set
 * through the setters, and the getters return the stored references unchanged.
 */
package com.garvirio.database.model;

import com.garvirio.database.Detail;
import com.garvirio.database.Extra;

import java.io.Serializable;
import java.util.List;

public class ContentBundle implements Serializable {

    private Detail detail;
    private List<Extra> extras;

    public Detail getDetail() {
        return detail;
    }

    public List<Extra> getExtras() {
        return extras;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setExtras(List<Extra> extras) {
        this.extras = extras;
    }
}
