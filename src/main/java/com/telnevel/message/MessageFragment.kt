package com.telnevel.message

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2Fragment
import com.telnevel.message.adapter.HomeMsgListAdapter
import com.telnevel.message.bean.NewMessageBean
import com.telnevel.message.databinding.FragmentMessageBinding
import com.telnevel.message.repository.MessageRepositoryIns
import com.telnevel.message.vm.MainVM
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.message.MessageCommentDTO
import com.zalbenex.beans.message.MessageLiveAttentionDTO
import com.zalbenex.beans.message.MessagePraiseDTO
import com.zalbenex.beans.message.MsgBottomIntroBean

class MessageFragment :
    Base2Fragment<FragmentMessageBinding, MainVM>(),
    HomeMsgListAdapter.OnDeleteClickListener,
    BaseQuickAdapter.OnItemClickListener, HomeMsgListAdapter.OnItemClickListener {

    private val mAdapter: HomeMsgListAdapter by lazy {
        HomeMsgListAdapter(mMessageViewModel.adater_home_statistics.bottomList)
    }
    private val mMessageViewModel: MainVM by lazy {
        ViewModelProvider(requireActivity()).get(MainVM::class.java)
    }

    override fun dealView() {
        viewBinding.run {
            mtiPraise.setIcon2Text(R.drawable.ic_praise, "点赞")
            mtiComment.setIcon2Text(R.drawable.ic_comment, "评论")
            mtiLive.setIcon2Text(R.drawable.ic_live, "开播关注")
            mtiPlat.setIcon2Text(R.drawable.ic_platform, "平台公告")
            rcy.layoutManager = LinearLayoutManager(requireContext())
            rcy.adapter = mAdapter

            mMessageViewModel.r_UnReadList.observe(requireActivity(), object : Observer<ArrayList<Int>> {
                override fun onChanged(numList: ArrayList<Int>) {
                    renderPage(numList)
                }
            })
            mMessageViewModel.getHomeMsgData(UserInfoManager.getIns().getUserInfo().userId)

            mAdapter.setOnDeleteClickListener(this@MessageFragment)
            mAdapter.setOnMyItemClickListener(this@MessageFragment)
            mAdapter.setEmptyView(emptyView2)
            emptyView2.findViewById<TextView>(R.id.tv_empty_hint).text = "暂无消息"

            tvClearallmsg.setOnClickListener {
                mMessageViewModel.clearAllStatus(UserInfoManager.getIns().getUserInfo().userId)
            }

            mtiPraise.setOnClickListener {
                try {
                    val list = mMessageViewModel.r_UnReadList.value!!
                    if (list[0] > 0) {
                        mMessageViewModel.getUnReadPraiseMessage()
                    } else {
                        startActivity(Intent(requireContext(), MessageListActivity::class.java).putExtra("msgPgType", 4))
                        mMessageViewModel.clearStatus(4, UserInfoManager.getIns().getUserInfo().userId)
                    }
                } catch (e: Exception) {
                    startActivity(Intent(requireContext(), MessageListActivity::class.java).putExtra("msgPgType", 4))
                    mMessageViewModel.clearStatus(4, UserInfoManager.getIns().getUserInfo().userId)
                }
            }

            mtiComment.setOnClickListener {
                try {
                    val list = mMessageViewModel.r_UnReadList.value!!
                    if (list[1] > 0) {
                        mMessageViewModel.getUnReadCommentMessage()
                    } else {
                        startActivity(Intent(requireContext(), MessageListActivity::class.java).putExtra("msgPgType", 5))
                        mMessageViewModel.clearStatus(5, UserInfoManager.getIns().getUserInfo().userId)
                    }
                } catch (e: Exception) {
                    startActivity(Intent(requireContext(), MessageListActivity::class.java).putExtra("msgPgType", 5))
                    mMessageViewModel.clearStatus(5, UserInfoManager.getIns().getUserInfo().userId)
                }

            }

            mtiLive.setOnClickListener {
                try {
                    val list = mMessageViewModel.r_UnReadList.value!!
                    if (list[2] > 0) {
                        mMessageViewModel.getUnReadLiveAttentionMessage()
                    } else {
                        startActivity(Intent(requireContext(), MessageListActivity::class.java).putExtra("msgPgType", 6))
                        mMessageViewModel.clearStatus(6, UserInfoManager.getIns().getUserInfo().userId)
                    }
                } catch (e: Exception) {
                    startActivity(Intent(requireContext(), MessageListActivity::class.java).putExtra("msgPgType", 6))
                    mMessageViewModel.clearStatus(6, UserInfoManager.getIns().getUserInfo().userId)
                }

            }

            mtiPlat.setOnClickListener { }

        }
    }

    private fun renderPage(numList: ArrayList<Int>) {
        viewBinding.run {
            mtiPraise.setDot(numList[0])
            mtiComment.setDot(numList[1])
            mtiLive.setDot(numList[2])
            mtiPlat.setDot(numList[3])
        }
    }

    override fun onDelete(position: Int) {
        val type = (mMessageViewModel.adater_home_statistics.bottomList[position] as MsgBottomIntroBean).type
        mMessageViewModel.deleteMsgByType(type, UserInfoManager.getIns().getUserInfo().userId)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val type = (mMessageViewModel.adater_home_statistics.bottomList[position] as MsgBottomIntroBean).type
        startActivity(Intent(requireContext(), MessageListActivity::class.java).putExtra("msgPgType", type))
        mMessageViewModel.clearStatus(type, UserInfoManager.getIns().getUserInfo().userId)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            mMessageViewModel.getUnreadMessages()
        }
    }


    override fun dealData() {}

    override fun initListener() {
        mMessageViewModel.R_PRAISE.observe(this, object : Observer<ResponseBean<List<NewMessageBean>>> {
            override fun onChanged(t: ResponseBean<List<NewMessageBean>>) {
                if (t.code == 200) {
                    val temp = t.data as ArrayList
                    val mList = ArrayList<MessagePraiseDTO>()
                    for (i in temp.indices) {
                        val model = mMessageViewModel.parseContent(
                            temp[i].content!!,
                            MessagePraiseDTO::class.java
                        ) ?: continue
                        mList.add(
                            MessagePraiseDTO(
                                model.cover, model.createTime, model.headPortrait ?: " ",
                                temp[i].id!!, model.nickName,
                                model.userId, UserInfoManager.getIns().getUserInfo().userId,
                                model.videoId, model.readType
                            )
                        )
                    }
                    //本地数据库插入服务器点赞列表讯息
                    MessageRepositoryIns.insertPraiseMessageDao(mList)
                    //保证数据库中仅有50
                    MessageRepositoryIns.deleteBeyondPraiseMsgsByNum(50, UserInfoManager.getIns().getUserInfo().userId)
                }
                //跳点赞fragment
                startActivity(Intent(requireContext(), MessageListActivity::class.java).putExtra("msgPgType", 4))
                //去除UI红点提示
                mMessageViewModel.clearStatus(4, UserInfoManager.getIns().getUserInfo().userId)
            }
        })

        mMessageViewModel.R_COMMENT.observe(this, object : Observer<ResponseBean<List<NewMessageBean>>> {
            override fun onChanged(t: ResponseBean<List<NewMessageBean>>) {
                if (t.code == 200) {
                    val temp = t.data as ArrayList
                    val mList = ArrayList<MessageCommentDTO>()
                    for (i in temp.indices) {
                        val model = mMessageViewModel.parseContent(
                            temp[i].content!!,
                            MessageCommentDTO::class.java
                        ) ?: continue
                        mList.add(
                            MessageCommentDTO(
                                model.content, model.contentId, model.createTime,
                                model.headPortrait ?: " ",
                                temp[i].id!!, model.nickName, model.type,
                                model.title, model.cover, model.userId,
                                UserInfoManager.getIns().getUserInfo().userId,
                                model.readType
                            )
                        )
                    }
                    //本地数据库插入服务器评论列表讯息
                    MessageRepositoryIns.insertCommentMessageDao(mList)
                    //保证数据库中仅有50
                    MessageRepositoryIns.deleteBeyondCommentMsgsByNum(50, UserInfoManager.getIns().getUserInfo().userId)

                }
                //跳评论fragment
                startActivity(Intent(requireContext(), MessageListActivity::class.java).putExtra("msgPgType", 5))
                //消除ui红点提示
                mMessageViewModel.clearStatus(5, UserInfoManager.getIns().getUserInfo().userId)
            }
        })

        mMessageViewModel.R_LIVEATTENTION.observe(this, object : Observer<ResponseBean<List<NewMessageBean>>> {
            override fun onChanged(t: ResponseBean<List<NewMessageBean>>) {
                if (t.code == 200) {
                    val temp = t.data as ArrayList
                    val mList = ArrayList<MessageLiveAttentionDTO>()
                    for (i in temp.indices) {
                        val model = mMessageViewModel.parseContent(
                            temp[i].content!!,
                            MessageLiveAttentionDTO::class.java
                        ) ?: continue
                        mList.add(
                            MessageLiveAttentionDTO(
                                model.createTime, temp[i].id!!,
                                model.liveTitle, model.nickName,
                                model.videoId, UserInfoManager.getIns().getUserInfo().userId,
                                model.readType
                            )
                        )
                    }
                    //本地数据库插入服务器开播关注列表讯息
                    MessageRepositoryIns.insertLiveAttentionMessageDao(mList)
                    //保证数据库中仅有50
                    MessageRepositoryIns.deleteBeyondLiveAttentionMsgsByNum(
                        50,
                        UserInfoManager.getIns().getUserInfo().userId
                    )
                }
                //跳开播关注fragment
                startActivity(Intent(requireContext(), MessageListActivity::class.java).putExtra("msgPgType", 6))
                //消除ui红点提示
                mMessageViewModel.clearStatus(6, UserInfoManager.getIns().getUserInfo().userId)
            }
        })
    }
}
