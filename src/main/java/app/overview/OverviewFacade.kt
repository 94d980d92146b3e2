/*
 * Returns the repository's overview items under the Java class name OverviewFacade; fetchOverview
 * always uses ContentRepositoryImpl, while fetchOverviewFrom accepts any repository.
 */
@file:JvmName("OverviewFacade")

package app.overview

import app.content.source.ContentRepositoryImpl
import app.content.source.ExtendedContentDao
import com.garvirio.core.entities.fromrelations.CompleteOverViewItem

/**
 * Gives Java callers a no-argument entry, since Kotlin default parameters are not visible to Java.
 */
fun fetchOverview(): List<CompleteOverViewItem> {
    return fetchOverviewFrom()
}

fun fetchOverviewFrom(contentRepository: ExtendedContentDao = ContentRepositoryImpl): List<CompleteOverViewItem> {
    return contentRepository.getOverviewItems()
}
