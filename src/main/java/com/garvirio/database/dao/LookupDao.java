/*
 * Declares article reads: a LiveData of ArticleResponse by id, and direct ArticleMeta lookups by
 * id or by topic name.
 */
package com.garvirio.database.dao;

import androidx.lifecycle.LiveData;

import com.garvirio.database.ArticleMeta;
import com.garvirio.database.model.ArticleResponse;

public interface LookupDao {

  LiveData<ArticleResponse> observeById(int articleId);

  ArticleMeta findById(Integer articleId);

  ArticleMeta findByName(String topicName);
}
