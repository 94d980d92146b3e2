/*
 * Returns the repository's topic list, defaulting to ContentRepositoryImpl while accepting any
 * other ExtendedContentDao.
 */
package app.content.topics

import app.content.source.ContentRepositoryImpl
import app.content.source.ExtendedContentDao
import com.garvirio.core.entities.TopicCk

fun getTopics(contentRepository: ExtendedContentDao = ContentRepositoryImpl): List<TopicCk> {
    return contentRepository.getTopicList()
}
