/*
 * Holds one section card row of a home category, set once through the constructor. Its
 * homeCategory field holds the owning HomeCategory id. getContentSubType turns subType into a
 * GlossaryType through the shared ContentMapper. CompleteHomeCategory gathers these rows under
 * their category.
 */
package com.garvirio.core.entities;

import app.content.mapping.ContentMapper;
import app.glossary.model.GlossaryType;
import java.io.Serializable;

/**
 * A section of a home category. title and the texts are resource names; activated 0 locks it for anonymous users.
 */
public class HomeSection implements Serializable {
    private int id;
    private String title;
    private String subTitle;
    private String description;
    private String subDescription;
    /**
     * hidden is a plain int, while ordre, subType and activated are boxed and can be null, so
     * callers that sort by ordre or test activated must handle null.
     */
    private int hidden;
    private Integer ordre;
    /**
     * background, cover and picture are kept as plain strings; this class does no loading of them.
     */
    private String background;
    private String cover;
    private String picture;
    private Integer subType;
    private Integer activated;
    /**
     * Id of the owning HomeCategory as an int, not an object link.
     */
    private int homeCategory;

    public HomeSection(int id, String title, String subTitle, String description, String subDescription, int hidden, Integer ordre, String background, String cover, String picture, Integer subType, Integer activated, int homeCategory) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.subDescription = subDescription;
        this.hidden = hidden;
        this.ordre = ordre;
        this.background = background;
        this.cover = cover;
        this.picture = picture;
        this.subType = subType;
        this.activated = activated;
        this.homeCategory = homeCategory;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public int getHidden() {
        return hidden;
    }

    public Integer getOrdre() {
        return ordre;
    }

    public String getBackground() {
        return background;
    }

    public String getCover() {
        return cover;
    }

    public String getPicture() {
        return picture;
    }

    public Integer getSubType() {
        return subType;
    }

    public Integer getActivated() {
        return activated;
    }

    public int getHomeCategory() {
        return homeCategory;
    }

    /**
     * The glossary kind of this section, from its sub type code.
     */
    public GlossaryType getContentSubType() {
        // A null subType is sent to the mapper as 0, which avoids an unboxing
        // NullPointerException; for example, subType null and subType 0 give the same
        // GlossaryType.
        return ContentMapper.getInstance().toGlossaryCategory(subType == null ? 0 : subType);
    }
}
