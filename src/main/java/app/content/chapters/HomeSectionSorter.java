/*
 * Sorts home sections in ascending getOrdre order into a new list.
 */
package app.content.chapters;

import com.garvirio.core.entities.HomeSection;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class HomeSectionSorter {

    /**
     * Returns the sections ordered by getOrdre. A null input gives CollectionsKt.emptyList() rather than null.
     */
    public final static List<HomeSection> sortByOrder(final List<HomeSection> homeSections) {
        // Kotlin's sortedWith returns a new, stably sorted list and leaves the input untouched, so
        // sections with equal order keep their input order.
        final List<HomeSection> sortedList = homeSections == null ? null :
                CollectionsKt.sortedWith(homeSections, new Comparator() {
                    public final int compare(Object t1, Object t2) {
                        // compareValues places a null order value before any non-null one.
                        return ComparisonsKt.compareValues(((HomeSection)t1).getOrdre(), ((HomeSection)t2).getOrdre());
                    }
                });
        return sortedList == null ? CollectionsKt.emptyList() : sortedList;
    }
}
