package com.solvoto.book.ui.activity

import com.solvoto.book.bean.SubmitReport

/**
 * 举报：内容简介错误 (report module "1").
 */
class ReportBookDetailActivity : ReportBookTextActivity() {
    override val model = "1"
    override val textExtra = "intro"

    override fun fill(report: SubmitReport, text: String) {
        report.intro = text
    }
}
