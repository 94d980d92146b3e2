/*
 * Looks up a chapter by id through a repository that defaults to ContentRepositoryImpl but can be
 * passed in; the result is nullable.
 */
package app.chapter

import app.content.source.ContentRepositoryImpl
import app.content.source.ExtendedContentDao
import com.garvirio.core.entities.Chapter

fun getChapter(id: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): Chapter? {
    return contentRepository.getChapter(id)
}
