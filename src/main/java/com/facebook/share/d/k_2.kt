package com.facebook.share.d

import android.os.Parcel
import android.os.Parcelable
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareMedia
import com.facebook.share.model.SharePhoto

/**
 * Parcelable share content. Fields are read in the same order writeToParcel writes them, after the
 * superclass part.
 */
class k_2 : ShareContent<k_2, Nothing> {
    private val f0: ShareMedia<*, *>?

    private val w0: SharePhoto?
    private val x0: List<String>?

    private val y0: String?

    constructor(parcel: Parcel) : super(parcel) {
        // Read order f0, w0, x0, y0 must match writeToParcel, or every later field reads the wrong
        // bytes.
        this.f0 = parcel.readParcelable(ShareMedia::class.java.getClassLoader())
        this.w0 = parcel.readParcelable(SharePhoto::class.java.getClassLoader())
        this.x0 = h(parcel)
        this.y0 = parcel.readString()
    }

    /**
     * 空のリストは null として返します。
     */
    private fun h(parcel: Parcel): List<String>? {
        val tagList: MutableList<String?> = ArrayList<String?>()
        parcel.readStringList(tagList)
        // An empty list and a missing list both read back as null, so callers never see an empty
        // list from here.
        if (tagList.isEmpty()) {
            return null
        }
        return tagList.toList() as List<String>
    }

    public override fun describeContents(): Int {
        return 0
    }

    public fun i(): String? {
        return y0
    }

    public fun j(): ShareMedia<*, *>? {
        return f0
    }

    public fun k(): List<String>? {
        if (x0 == null) {
            return null
        }
        // Returns a copy, so callers cannot change the stored list.
        return x0.toList()
    }

    public fun l(): SharePhoto? {
        return w0
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(this.f0, 0)
        out.writeParcelable(this.w0, 0)
        // Written through k(), so a null list stays null.
        out.writeStringList(k())
        out.writeString(this.y0)
    }

    public companion object {
        /**
         * k_2インスタンスを生成する `Parcelable.Creator`の実装。
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<k_2> = object : Parcelable.Creator<k_2> {
            public override fun createFromParcel(parcel: Parcel): k_2 {
                return k_2(parcel)
            }

            public override fun newArray(size: Int): Array<k_2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
