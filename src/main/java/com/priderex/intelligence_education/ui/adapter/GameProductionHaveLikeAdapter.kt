/*
 * Binds video rows of a liked-works list. Each GameProductionRecords item gets a cover image, the
 * author's avatar and nickname, a title, a formatted duration and a like count. Glide loads the
 * images, using a default video icon or a default avatar as placeholder, error and fallback image.
 * TextUtilsHelper formats the numbers.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.SearchGameProductionResultBean
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.views.CircleImageView

/**
 * 首页视频adapter
 */
class GameProductionHaveLikeAdapter (data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // The single view type 0 maps all rows to the liked-video layout.
        addItemType(0, R.layout.item_home_video_have_like)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Items must be GameProductionRecords, and the cast throws for other types. The helper is
        // treated as non-null.
        val haveLikeRecord = item as SearchGameProductionResultBean.GameProductionRecords
        val img = helper!!.itemView.findViewById<RoundAngleImageView>(R.id.img_seal)
        val tvDuration = helper.itemView.findViewById<TextView>(R.id.tv_play_duration)
        val tvTitle = helper.itemView.findViewById<TextView>(R.id.tv_title)
        val imgHead = helper.itemView.findViewById<CircleImageView>(R.id.img_headicon)
        val tvNickname = helper.itemView.findViewById<TextView>(R.id.tv_nickname)
        val tvLike = helper.itemView.findViewById<TextView>(R.id.tv_like_num)
        // When resCoverUrl is null or empty, the play URL goes to Glide instead, so a row with no
        // cover still has a source to load.
        Glide.with(mContext).load(if (haveLikeRecord.resCoverUrl.isNullOrEmpty()) haveLikeRecord.playUrl else haveLikeRecord.resCoverUrl)
            .error(R.mipmap.icon_video_default) //异常占位图
            .fallback(R.mipmap.icon_video_default) //url为空的时候,显示的图片,url为空才会生效,最优先级，高于error
            .placeholder(R.mipmap.icon_video_default)
            .into(img)
        Glide.with(mContext).load(haveLikeRecord.userImgUrl)
            .error(R.mipmap.icon_default_headicon_v2) //异常占位图
            .fallback(R.mipmap.icon_default_headicon_v2) //url为空的时候,显示的图片,url为空才会生效,最优先级，高于error
            .placeholder(R.mipmap.icon_default_headicon_v2)
            .into(imgHead)
        tvDuration.text = TextUtilsHelper.getTimeStrDot(haveLikeRecord.duration)
        tvTitle.text = haveLikeRecord.opusName
        tvNickname.text = haveLikeRecord.nickName
        // The like count passes through getNumStr before the like suffix is appended.
        tvLike.text = TextUtilsHelper.getNumStr(haveLikeRecord.likeNum) + "点赞"
    }
}
