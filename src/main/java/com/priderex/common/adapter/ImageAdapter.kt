package com.priderex.common.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.zalbenex.beans.kotlin.BannerBean

/**
 * The home page banner's pictures: each page loads its bean's url, showing the default icon while it loads or when it
 * fails, with corners rounded by [setRoundAngle] pixels (10 unless set; 0 keeps them square).
 */
class ImageAdapter(datas: List<BannerBean>) : BannerImageAdapter<BannerBean>(datas) {
    private var defaultIconID = 0
    private var roundAngle = 10

    fun setDefaultIconID(id: Int) {
        defaultIconID = id
    }

    fun setRoundAngle(angle: Int) {
        roundAngle = angle
    }

    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        var request = Glide.with(holder.itemView).load(data.url)
        if (defaultIconID != 0) {
            request = request.placeholder(defaultIconID).error(defaultIconID)
        }
        if (roundAngle > 0) {
            request = request.transform(CenterCrop(), RoundedCorners(roundAngle))
        }
        request.into(holder.imageView)
    }
}
