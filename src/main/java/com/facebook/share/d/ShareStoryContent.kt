/*
 * Carries a story share's background media, sticker photo, background colour list and attribution
 * link across a Parcel. CREATOR rebuilds an instance through the Parcel constructor, which reads
 * these fields after the base ShareContent state, in the same order writeToParcel writes them. The
 * getters only read the fields, and the colour list is handed out as a copy. An empty colour list
 * does not survive a round trip: it comes back as null.
 */
package com.facebook.share.d

import android.os.Parcel
import android.os.Parcelable
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareMedia
import com.facebook.share.model.SharePhoto

class ShareStoryContent : ShareContent<ShareStoryContent, Nothing> {
    /**
     * Every field is set only in the Parcel constructor, so an instance does not change once it
     * has been read.
     */
    private val backgroundAsset: ShareMedia<*, *>?

    private val stickerAsset: SharePhoto?
    private val backgroundColorList: List<String>?

    private val attributionLink: String?

    constructor(parcel: Parcel) : super(parcel) {
        // Read order backgroundAsset, stickerAsset, backgroundColorList, attributionLink must match
        // writeToParcel, or every later field reads the wrong bytes.
        this.backgroundAsset = parcel.readParcelable(ShareMedia::class.java.getClassLoader())
        this.stickerAsset = parcel.readParcelable(SharePhoto::class.java.getClassLoader())
        this.backgroundColorList = readUnmodifiableStringList(parcel)
        this.attributionLink = parcel.readString()
    }

    /**
     * 空のリストは null として返します。
     */
    private fun readUnmodifiableStringList(parcel: Parcel): List<String>? {
        // readStringList fills the list it is given, so a fresh empty list is passed in. A list
        // still empty after reading becomes null: a story written with no colours reads back with
        // getBackgroundColorList() returning null.
        val colorList: MutableList<String?> = ArrayList<String?>()
        parcel.readStringList(colorList)
        if (colorList.isEmpty()) {
            return null
        }
        return colorList.toList() as List<String>
    }

    public override fun describeContents(): Int {
        return 0
    }

    public fun getAttributionLink(): String? {
        return attributionLink
    }

    public fun getBackgroundAsset(): ShareMedia<*, *>? {
        return backgroundAsset
    }

    public fun getBackgroundColorList(): List<String>? {
        if (backgroundColorList == null) {
            return null
        }
        // Returns a new list on each call, so callers cannot change the stored colours.
        return backgroundColorList.toList()
    }

    public fun getStickerAsset(): SharePhoto? {
        return stickerAsset
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(this.backgroundAsset, 0)
        out.writeParcelable(this.stickerAsset, 0)
        // Written through getBackgroundColorList(), so a null list stays null.
        out.writeStringList(getBackgroundColorList())
        out.writeString(this.attributionLink)
    }

    public companion object {
        /**
         * ShareStoryContentインスタンスを生成する `Parcelable.Creator`の実装。
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<ShareStoryContent> = object : Parcelable.Creator<ShareStoryContent> {
            public override fun createFromParcel(parcel: Parcel): ShareStoryContent {
                return ShareStoryContent(parcel)
            }

            public override fun newArray(size: Int): Array<ShareStoryContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
