/*
 * Room entity for the searched_item table, one recent search per row. The unique index allows at
 * most one row per item_id.
 */
package com.garvirio.searchmodule.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "searched_item", indices = [Index(value = ["item_id"], unique = true)])
data class RecentSearchItem(
        @ColumnInfo(name = "user_id")
        val userId: Int,
        @ColumnInfo(name = "item_id")
        val itemId: Int,
        @ColumnInfo(name = "type")
        val type: Int,
        @ColumnInfo(name = "content_type")
        val contentType: Int,
        @ColumnInfo(name = "content_sub_type")
        val contentSubType: Int,
        val title: String,
        var date: Date
)
{
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it. The
     * value 0 lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var rowId: Int = 0
}
