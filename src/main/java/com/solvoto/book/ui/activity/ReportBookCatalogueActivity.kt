package com.solvoto.book.ui.activity

import com.solvoto.book.bean.SubmitReport

/**
 * 举报：教材目录错误 (report module "0").
 */
class ReportBookCatalogueActivity : ReportBookTextActivity() {
    override val model = "0"
    override val textExtra = "catalog"

    override fun fill(report: SubmitReport, text: String) {
        report.catalog = text
    }
}
