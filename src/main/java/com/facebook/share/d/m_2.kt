package com.facebook.share.d

import android.os.Parcel
import android.os.Parcelable
import com.facebook.share.model.ShareContent
import com.facebook.share.model.SharePhoto

/**
 * 動画の共有。
 */
class m_2 : ShareContent<m_2, Nothing>, Parcelable {
    private val f0: String?

    private val w0: String?

    private val x0: SharePhoto?

    private val y0: l_2?

    constructor(parcel: Parcel) : super(parcel) {
        // Read order must match writeToParcel: f0, w0, x0, y0.
        this.f0 = parcel.readString()
        this.w0 = parcel.readString()
        val photoBuilder: SharePhoto.Builder = SharePhoto.Builder()
            .readFrom(parcel.readParcelable<SharePhoto>(SharePhoto::class.java.getClassLoader()))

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

    public fun k(): SharePhoto? {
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
