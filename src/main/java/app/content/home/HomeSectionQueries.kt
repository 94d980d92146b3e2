/*
 * Looks up home sections and their title flags. isSectionActivated is true only when no user is
 * signed in and the section exists with activation 0; a missing section gives null and therefore
 * false.
 */
package app.content.home

import app.content.flags.isAnonymousZeroFor
import app.content.source.ContentRepositoryImpl
import app.content.source.ExtendedContentDao
import app.content.source.UserProfileStore
import app.content.source.UserSessionRepositoryImpl
import com.garvirio.core.entities.HomeSection

fun getHomeSection(sectionId: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): HomeSection? {
    return contentRepository.getHomeSection(sectionId)
}

fun hasSectionTitle(title: String, contentRepository: ExtendedContentDao = ContentRepositoryImpl): Boolean {
    return contentRepository.getFlag(title, false)
}

fun isSectionActivated(
    sectionId: Int,
    contentRepository: ExtendedContentDao = ContentRepositoryImpl,
    userRepository: UserProfileStore = UserSessionRepositoryImpl()
): Boolean {
    return isAnonymousZeroFor(getHomeSection(sectionId, contentRepository)?.activated, userRepository)
}
