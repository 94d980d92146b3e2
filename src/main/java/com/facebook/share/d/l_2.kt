package com.facebook.share.d

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.facebook.share.model.ShareMedia

/**
 * 動画データを表します。
 */
class l_2 : ShareMedia<l_2, l_2.a> {
    /**
     * Fixed media type. Every instance reports VIDEO from mediaType.
     */
    private val A = ShareMedia.Type.VIDEO

    private val s: Uri?

    constructor(parcel: Parcel) : super(l_2.a().setParameters(parcel.readBundle(l_2::class.java.getClassLoader()) ?: Bundle())) {
        // Read after the superclass part, in the same position writeToParcel uses.
        this.s = parcel.readParcelable(Uri::class.java.getClassLoader())
    }

    private constructor(builder: l_2.a) : super(builder) {
        this.s = builder.e()
    }

    public override val mediaType: ShareMedia.Type get() {
        return A
    }

    /**
     * 動画の Uri を返します。
     */
    public fun d(): Uri? {
        return s
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Must stay after super.writeToParcel to match the Parcel constructor.
        out.writeParcelable(this.s, 0)
    }

    /**
     * Builder for l_2. Only the Uri is held here; d() builds from the current state.
     */
    public class a : ShareMedia.Builder<l_2, l_2.a>() {
        private var c: Uri? = null

        public fun e(): Uri? {
            return c
        }

        /**
         * l_2で指定された動画のURIを設定します。
         */
        public override fun readFrom(video: l_2?): l_2.a {
            // A null video leaves the builder unchanged rather than clearing the Uri.
            if (video != null) {
                super.readFrom(video)
                h(video.d())
            }
            return this
        }

        public fun g(parcel: Parcel): l_2.a {
            // Reads an l_2 written by writeParcelable and copies its parameters and Uri.
            return readFrom(parcel.readParcelable(l_2::class.java.getClassLoader()))
        }

        /**
         * 設定されたデータが入った [l_2] を返します。
         */
        public override fun build(): l_2 {
            return l_2(this)
        }

        /**
         * Passing null clears any Uri set earlier.
         */
        public fun h(uri: Uri?): l_2.a {
            this.c = uri
            return this
        }
    }

    public companion object {
        /**
         * l_2インスタンスを生成する `Parcelable.Creator`の実装。
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<l_2> = object : Parcelable.Creator<l_2> {
            public override fun createFromParcel(source: Parcel): l_2 {
                return l_2(source)
            }

            public override fun newArray(size: Int): Array<l_2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
