package com.priderex.intelligence_education.ui.activity

import com.priderex.common.bean.SearchExpandResultBean
import com.priderex.common.ui.DeleteDraftsDialog

/**
 * The confirm button of "确定解除该拓展？": unbinds that expand from the work.
 */
class ExpandDeleteClickListener(
    private val activity: ProductionExpandManageActivity,
    private val info: SearchExpandResultBean.SimpleExpandBean
) : DeleteDraftsDialog.OnClickListener {
    override fun onClick() {
        activity.UnbindExpand(info)
    }
}
