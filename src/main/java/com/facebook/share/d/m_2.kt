package com.facebook.share.d

import android.os.Parcel
import android.os.Parcelable
import com.facebook.share.model.ShareContent as d
import com.facebook.share.model.SharePhoto as i_2

/**
 * 動画の共有。
 */
class m_2 : d<m_2, Nothing>, Parcelable {
    private val f0: String?

    private val w0: String?

    private val x0: i_2?

    private val y0: l_2?

    constructor(parcel: Parcel) : super(parcel) {
        // Read order must match writeToParcel: f0, w0, x0, y0.
        this.f0 = parcel.readString()
        this.w0 = parcel.readString()
        val photoBuilder: i_2.Builder = i_2.Builder()
            .readFrom(parcel.readParcelable<i_2>(i_2::class.java.getClassLoader()))

        // bitmap と imageUrl がどちらも未設定なら null になります。
        this.x0 = photoBuilder.build().takeIf { it.bitmap != null || it.imageUrl != null }
        // Always builds an l_2, so after reading y0 is never null, even if null was written. It
        // then holds a null Uri.
        this.y0 = l_2.a()
            .g(parcel)
            .build()
    }

    public override fun describeContents(): Int {
        return 0
    }

    public fun i(): String? {
        return f0
    }

    public fun j(): String? {
        return w0
    }

    public fun k(): i_2? {
        return x0
    }

    /**
     * 共有コンテンツに含まれる動画を返します。
     */
    public fun l(): l_2? {
        return y0
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(this.f0)
        out.writeString(this.w0)
        // x0 and y0 are written after the two strings to match the read order.
        out.writeParcelable(this.x0, 0)
        out.writeParcelable(this.y0, 0)
    }

    public companion object {
        /**
         * m_2インスタンスを生成する `Parcelable.Creator`の実装。
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<m_2> = object : Parcelable.Creator<m_2> {
            public override fun createFromParcel(parcel: Parcel): m_2 {
                return m_2(parcel)
            }

            public override fun newArray(size: Int): Array<m_2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
