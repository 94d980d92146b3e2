/*
 * Decides whether home categories and sections count as shown by combining title flags from the
 * content repository with the signed-in state from the user store. A section counts when its title
 * flag is set and it is not an anonymous zero-activation case. It also counts when its flag is
 * set, enabled is true and its subType is 42. A category matches when any of its sections counts;
 * failing that, it matches when the given title's flag is set and its type is 15. The same two
 * repositories are passed down so every check reads from the same sources.
 */
package app.content.home

import app.content.flags.isAnonymousZeroFor
import app.content.source.ContentRepositoryImpl
import app.content.source.ExtendedContentDao
import app.content.source.UserProfileStore
import app.content.source.UserSessionRepositoryImpl
import com.garvirio.core.entities.HomeCategory
import com.garvirio.core.entities.HomeSection
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory

fun isCategoryActivated(
    id: Int,
    userRepository: UserProfileStore = UserSessionRepositoryImpl(),
    contentRepository: ExtendedContentDao = ContentRepositoryImpl
): Boolean {
    val category = getHomeCategoryRecord(id, contentRepository)
    // A missing category gives a null activation, which isAnonymousZeroFor reports as false.
    return isAnonymousZeroFor(category?.activated, userRepository)
}

fun isCategoryMatched(homeCategory: CompleteHomeCategory, enabled: Boolean, title: String): Boolean {
    return isCategoryMatchedWith(homeCategory, enabled, title)
}

fun isCategoryMatchedWith(
    homeCategory: CompleteHomeCategory,
    enabled: Boolean,
    title: String,
    userRepository: UserProfileStore = UserSessionRepositoryImpl(),
    contentRepository: ExtendedContentDao = ContentRepositoryImpl
): Boolean {
    val hasVisibleSection = homeCategory.homeSectionList.any { section ->
        isSectionVisible(section, contentRepository, userRepository) || isSectionSubTypeMatch(section, enabled, contentRepository)
    }
    if (hasVisibleSection) {
        return true
    }
    // This fallback is reached only when no section qualifies, for example when the section list
    // is empty.
    return hasSectionTitle(title, contentRepository) && homeCategory.homeCategory.type == 15
}

fun isSectionVisible(
    homeSection: HomeSection,
    contentRepository: ExtendedContentDao,
    userRepository: UserProfileStore
): Boolean {
    return homeSection.title != null &&
        !isAnonymousZeroFor(homeSection.activated, userRepository) &&
        hasSectionTitle(homeSection.title!!, contentRepository)
}

fun isSectionSubTypeMatch(
    homeSection: HomeSection,
    enabled: Boolean,
    contentRepository: ExtendedContentDao
): Boolean {
    // A null title or a null subType never matches.
    return homeSection.title != null &&
        hasSectionTitle(homeSection.title!!, contentRepository) &&
        enabled &&
        homeSection.subType == 42
}

fun getHomeCategories(): List<CompleteHomeCategory> {
    return fetchHomeCategories()
}

fun fetchHomeCategories(contentRepository: ExtendedContentDao = ContentRepositoryImpl): List<CompleteHomeCategory> {
    return contentRepository.getCompleteHomeCategories()
}

fun getHomeCategory(id: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): CompleteHomeCategory? {
    return contentRepository.getCompleteHomeCategory(id)
}

fun getHomeCategoryRecord(id: Int, contentRepository: ExtendedContentDao): HomeCategory? {
    return contentRepository.getHomeCategory(id)
}
