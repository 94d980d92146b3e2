package com.garvirio.searchmodule.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "searched_item")
data class RecentSearchItem(
        val userId: Int,
        val itemId: Int,
        @ColumnInfo(name = "type")
        val type: Int,
        val contentType: Int,
        val contentSubType: Int,
        val title: String,
        var date: Date
)
{
    /**
     * Outside the constructor, so equals and hashCode ignore it. It stays 0 until Room assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
}
