/*
 * Converts core database entities into the favorites module's model types: home categories, home
 * sections, a category bundled with its sections, glossary items and chapters. Each single-entity
 * method copies getter values into the target constructor in that constructor's argument order.
 * Every method returns null for a null input, so callers must handle null results.
 * toCompleteHomeCategoryModel reuses the category and section mappers, so the same field mapping
 * applies whether a category is converted alone or inside a bundle.
 */
package com.garvirio.emee.mapper.favorite;

import com.garvirio.core.entities.Chapter;
import com.garvirio.core.entities.GlossaryItem;
import com.garvirio.core.entities.HomeCategory;
import com.garvirio.core.entities.HomeSection;
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;
import com.garvirio.favoritemodule.data.model.FavoriteBundle;
import com.garvirio.favoritemodule.data.model.FavoriteChapter;
import com.garvirio.favoritemodule.data.model.FavoriteGlossaryItem;
import com.garvirio.favoritemodule.data.model.FavoriteHomeCategory;
import com.garvirio.favoritemodule.data.model.FavoriteHomeSection;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class EntityMapper {
    public static final FavoriteHomeCategory toHomeCategoryModel(HomeCategory homeCategory) {
        if (homeCategory != null) {
            // The arguments are positional; a change to FavoriteHomeCategory's constructor order
            // must be mirrored here, or values land in the wrong fields wherever the types match.
            return new FavoriteHomeCategory(homeCategory.getId(), homeCategory.getTitle(), homeCategory.getDescription(), homeCategory.getHidden(), homeCategory.getOrdre(), homeCategory.getType(), homeCategory.getActivated(), homeCategory.getSubDescription(), homeCategory.getCoverImage());
        } else {
            return null;
        }
    }

    public static final FavoriteHomeSection toHomeSectionModel(HomeSection section) {
        if (section != null) {
            return new FavoriteHomeSection(section.getId(), section.getTitle(), section.getSubTitle(), section.getDescription(), section.getSubDescription(), section.getHidden(), section.getOrdre(), section.getBackground(), section.getCover(), section.getPicture(), section.getSubType(), section.getActivated(), section.getHomeCategory());
        } else {
            return null;
        }
    }

    public static final FavoriteBundle toCompleteHomeCategoryModel(CompleteHomeCategory completeHomeCategory) {
        if (completeHomeCategory != null) {
            // A missing category leaves the bundle's category null while its sections are still
            // mapped.
            FavoriteHomeCategory homeCategory = completeHomeCategory.getHomeCategory() != null ? toHomeCategoryModel(completeHomeCategory.getHomeCategory()) : null;
            ArrayList<FavoriteHomeSection> sections = null;
            Iterable homeSectionList = completeHomeCategory.getHomeSectionList();
            if (homeSectionList != null) {
                // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                // when the iterable is not a Collection; a null section list stays null in the
                // bundle rather than becoming empty.
                sections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(homeSectionList, 10));
                for (HomeSection section : (Iterable<HomeSection>) homeSectionList) {
                    // A null element maps to a null model, so the list keeps one entry per input
                    // section, in the same order.
                    sections.add(toHomeSectionModel(section));
                }
            }
            FavoriteBundle bundle = new FavoriteBundle(
                    homeCategory,
                    sections
            );
            return bundle;
        } else {
            return null;
        }
    }

    public static final FavoriteGlossaryItem toGlossaryItemModel(GlossaryItem glossaryItem) {
        if (glossaryItem != null) {
            return new FavoriteGlossaryItem(glossaryItem.getId(), glossaryItem.getChapter(), glossaryItem.getTitle(), glossaryItem.getOrderValue(), glossaryItem.getSectionRef(), glossaryItem.getType(), glossaryItem.getSubType());
        } else {
            return null;
        }
    }

    public static final FavoriteChapter toChapterModel(Chapter chapter) {
        if (chapter != null) {
            return new FavoriteChapter(chapter.getId(), chapter.getTitle(), chapter.getChapterRef(), chapter.getFileName(), chapter.getLang(), chapter.getVersion());
        } else {
            return null;
        }
    }
}
