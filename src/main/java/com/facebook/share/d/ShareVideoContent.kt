package com.facebook.share.d

import android.os.Parcel
import android.os.Parcelable
import com.facebook.share.model.ShareContent
import com.facebook.share.model.SharePhoto

/**
 * 動画の共有。
 */
class ShareVideoContent : ShareContent<ShareVideoContent, Nothing>, Parcelable {
    private val contentDescription: String?

    private val contentTitle: String?

    private val previewPhoto: SharePhoto?

    private val video: ShareVideo?

    constructor(parcel: Parcel) : super(parcel) {
        // Read order must match writeToParcel: contentDescription, contentTitle, previewPhoto,
        // video.
        this.contentDescription = parcel.readString()
        this.contentTitle = parcel.readString()
        val photoBuilder: SharePhoto.Builder = SharePhoto.Builder()
            .readFrom(parcel.readParcelable<SharePhoto>(SharePhoto::class.java.getClassLoader()))

        // bitmap と imageUrl がどちらも未設定なら null になります。
        this.previewPhoto = photoBuilder.build().takeIf { it.bitmap != null || it.imageUrl != null }
        // Always builds a ShareVideo, so after reading video is never null, even if null was
        // written. It then holds a null Uri.
        this.video = ShareVideo.Builder()
            .readFromParcel(parcel)
            .build()
    }

    public override fun describeContents(): Int {
        return 0
    }

    public fun getContentDescription(): String? {
        return contentDescription
    }

    public fun getContentTitle(): String? {
        return contentTitle
    }

    public fun getPreviewPhoto(): SharePhoto? {
        return previewPhoto
    }

    /**
     * 共有コンテンツに含まれる動画を返します。
     */
    public fun getVideo(): ShareVideo? {
        return video
    }

    public override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(this.contentDescription)
        out.writeString(this.contentTitle)
        // previewPhoto and video are written after the two strings to match the read order.
        out.writeParcelable(this.previewPhoto, 0)
        out.writeParcelable(this.video, 0)
    }

    public companion object {
        /**
         * ShareVideoContentインスタンスを生成する `Parcelable.Creator`の実装。
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<ShareVideoContent> = object : Parcelable.Creator<ShareVideoContent> {
            public override fun createFromParcel(parcel: Parcel): ShareVideoContent {
                return ShareVideoContent(parcel)
            }

            public override fun newArray(size: Int): Array<ShareVideoContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
