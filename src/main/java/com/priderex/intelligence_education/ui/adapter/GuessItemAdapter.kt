/*
 * Binds rows of a guessing leaderboard. Each GuessRankList entry shows its rank, avatar, nickname,
 * win rate with a percent sign and bet count with a count suffix. The row for the logged-in user
 * is found by comparing userId with UserInfoManager's current user. That row gets a blue
 * background, white text, and "我" in place of the nickname. All other rows use a white background
 * with grey text and a red win rate.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.views.views.CircleImageView
import com.priderex.common.bean.GuessEventInfo
import com.priderex.intelligence_education.R

/**
 * description : 竞猜排行列表item
 */
class GuessItemAdapter (data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    data
) {
    init {
        addItemType(0, R.layout.guess_item_layout)
    }

    /**
     * Every item must be a GuessRankList, because the cast throws for other entries. The helper is
     * treated as non-null.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val guessRankList = item as GuessEventInfo.GuessRankList
        val position = helper!!.position

        val ll_bg = helper.itemView.findViewById<LinearLayout>(R.id.ll_bg)
        val txt_record = helper.itemView.findViewById<TextView>(R.id.txt_record)
        val img_headicon = helper.itemView.findViewById<CircleImageView>(R.id.img_headicon)
        val txt_name = helper.itemView.findViewById<TextView>(R.id.txt_name)
        val txt_guess_win_rate = helper.itemView.findViewById<TextView>(R.id.txt_guess_win_rate)
        val  txt_guess_win_rate_hint = helper.itemView.findViewById<TextView>(R.id.txt_guess_win_rate_hint)
        val txt_guess_num = helper.itemView.findViewById<TextView>(R.id.txt_guess_num)
        val  txt_guess_num_hint = helper.itemView.findViewById<TextView>(R.id.txt_guess_num_hint)

        // The rank is shown as the raw number, e.g. ranking 3 displays "3".
        txt_record!!.text = guessRankList.ranking.toString()

        // The default avatar covers loading, failure and a null headPortraitUrl.
        Glide.with(mContext!!).load(guessRankList.headPortraitUrl)
            .error(R.mipmap.icon_default_headicon)
            .fallback(R.mipmap.icon_default_headicon)
            .placeholder(R.mipmap.icon_default_headicon)
            .into(img_headicon)

        // A winningProbability of 62 shows "62%". A bettingNumber of 10 shows "10" followed by the
        // count suffix.
        txt_guess_win_rate.text = guessRankList.winningProbability.toString() + "%"
        txt_name!!.text = guessRankList.nickName
        txt_guess_num!!.text = guessRankList.bettingNumber.toString() + "次"

        val userId = guessRankList.userId
        // Reads the current user from UserInfoManager on every bind. The match decides which of
        // the two full styling sets is applied.
        if (userId == UserInfoManager.getIns().userInfo.userId) {
            ll_bg!!.background = mContext!!.resources.getDrawable(R.drawable.intelliedu_blue)
            txt_name.text = "我"
            txt_name.setTextColor(mContext!!.resources.getColor(R.color.white))
            txt_guess_win_rate.setTextColor(mContext!!.resources.getColor(R.color.white))
            txt_guess_win_rate_hint!!.setTextColor(mContext!!.resources.getColor(R.color.white))

            txt_guess_num.setTextColor(mContext!!.resources.getColor(R.color.white))
            txt_guess_num_hint!!.setTextColor(mContext!!.resources.getColor(R.color.white))
        } else {
            // This branch resets the background and every text color. Rows are recycled, so a row
            // last styled for the current user would otherwise keep the blue background and white
            // text.
            ll_bg!!.background = mContext!!.resources.getDrawable(R.drawable.intelliedu_white)
            txt_name.setTextColor(mContext!!.resources.getColor(R.color.intelliedu_color_666))
            txt_guess_win_rate.setTextColor(mContext!!.resources.getColor(R.color.word_cup_red))
            txt_guess_win_rate_hint!!.setTextColor(mContext!!.resources.getColor(R.color.intelliedu_color_666))

            txt_guess_num.setTextColor(mContext!!.resources.getColor(R.color.intelliedu_color_666))
            txt_guess_num_hint!!.setTextColor(mContext!!.resources.getColor(R.color.intelliedu_color_666))
        }
    }
}
