/*
 * Describes a video to share: a local Uri plus the parameters kept by the ShareMedia base, with
 * mediaType fixed to VIDEO. Instances are made through Builder, whose setLocalUrl and readFrom
 * fill its state before build() hands the builder to the private constructor. CREATOR rebuilds an
 * instance from a Parcel instead. The Parcel constructor reads a Bundle of parameters into a fresh
 * Builder for the base class and then reads the Uri, which writeToParcel writes last.
 */
package com.facebook.share.d

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.facebook.share.model.ShareMedia

/**
 * 動画データを表します。
 */
class ShareVideo : ShareMedia<ShareVideo, ShareVideo.Builder> {
    /**
     * Fixed media type. Every instance reports VIDEO from mediaType.
     */
    private val videoType = ShareMedia.Type.VIDEO

    private val localUrl: Uri?

    constructor(parcel: Parcel) : super(ShareVideo.Builder().setParameters(parcel.readBundle(ShareVideo::class.java.getClassLoader()) ?: Bundle())) {
        // Read after the Bundle taken in the super call; a Bundle that reads as null is replaced
        // by an empty one, so the base still gets parameters.
        this.localUrl = parcel.readParcelable(Uri::class.java.getClassLoader())
    }

    private constructor(builder: ShareVideo.Builder) : super(builder) {
        this.localUrl = builder.getLocalUrl()
    }

    public override val mediaType: ShareMedia.Type get() {
        return videoType
    }

    /**
     * 動画の Uri を返します。
     */
    public fun getLocalUrl(): Uri? {
        return localUrl
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(this.localUrl, 0)
    }

    /**
     * Builder for ShareVideo. Only the Uri is held here; build() builds from the current state.
     */
    public class Builder : ShareMedia.Builder<ShareVideo, ShareVideo.Builder>() {
        private var localUrl: Uri? = null

        public fun getLocalUrl(): Uri? {
            return localUrl
        }

        /**
         * ShareVideoで指定された動画のURIを設定します。
         */
        public override fun readFrom(video: ShareVideo?): ShareVideo.Builder {
            // A null video leaves the builder unchanged and still returns it, so readFromParcel on
            // a parcelled null builds a video with a null Uri unless one was set before.
            if (video != null) {
                super.readFrom(video)
                setLocalUrl(video.getLocalUrl())
            }
            return this
        }

        public fun readFromParcel(parcel: Parcel): ShareVideo.Builder {
            // Reads a ShareVideo written by writeParcelable and copies its parameters and Uri.
            return readFrom(parcel.readParcelable(ShareVideo::class.java.getClassLoader()))
        }

        /**
         * 設定されたデータが入った [ShareVideo] を返します。
         */
        public override fun build(): ShareVideo {
            // Takes the builder's Uri at this call, so later setLocalUrl calls do not change
            // videos already built.
            return ShareVideo(this)
        }

        public fun setLocalUrl(uri: Uri?): ShareVideo.Builder {
            this.localUrl = uri
            return this
        }
    }

    public companion object {
        /**
         * ShareVideoインスタンスを生成する `Parcelable.Creator`の実装。
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<ShareVideo> = object : Parcelable.Creator<ShareVideo> {
            public override fun createFromParcel(source: Parcel): ShareVideo {
                return ShareVideo(source)
            }

            public override fun newArray(size: Int): Array<ShareVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
