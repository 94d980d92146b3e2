package app.content.chapters;

import com.garvirio.core.entities.HomeSection;

import java.util.Comparator;
import java.util.List;

import k.i0.r;

public final class HomeSectionSorter {

    /**
     * Returns the sections ordered by getOrdre. A null input gives r.g() rather than null.
     */
    public final static List<HomeSection> sortByOrder(final List<HomeSection> homeSections) {
        final List<HomeSection> sortedList = homeSections == null ? null :
                r.i0(homeSections, new Comparator() {
                    // Comparator over the getOrdre values of the two sections.
                    public final int compare(Object t1, Object t2) {
                        return k.j0.a.a(((HomeSection)t1).getOrdre(), ((HomeSection)t2).getOrdre());
                    }
                });
        return sortedList == null ? r.g() : sortedList;
    }
}
