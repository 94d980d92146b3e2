package com.garvirio.favoritemodule.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One row of favorite_item, as FavoriteDatabase_Impl creates it and FavoriteDao_Impl reads and
 * writes it.
 */
@Entity(tableName = "favorite_item", indices = [Index(value = ["item_id"], unique = true)])
data class FavoriteItem(
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "item_id") val itemId: Int,
    val type: Int,
    @ColumnInfo(name = "content_type") val contentType: Int,
    @ColumnInfo(name = "content_sub_type") val contentSubType: Int,
    val title: String,
    var date: Date
) {
    /** Outside the constructor, so equals and hashCode ignore it; 0 until Room assigns it. */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /** The screens' names for the stored values. */
    val subType get() = contentSubType
    val markedDate get() = date

    /** The section whose lock hides this favorite, and the category above it. */
    val contentId get() = contentSubType
    val parentId get() = contentType
}
