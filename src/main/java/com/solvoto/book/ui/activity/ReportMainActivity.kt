/*
 * Presents a menu of report categories for one book. initData turns the tail of a hint into a blue
 * link to ReportRuleActivity. initView copies the book fields and an integer bitmask from the
 * launching Intent, hides the rows whose bit is set, and makes this activity the click listener of
 * all four rows. onClick opens the matching report screen and forwards the values that initView
 * stored.
 */
package com.solvoto.book.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookDetailsViewModel

class ReportMainActivity : BaseActivity(), View.OnClickListener {
    var TAG: String = "ReportMainActivity"
    /**
     * Each of these starts empty but becomes null when the launching Intent lacks that extra,
     * because getStringExtra returns null for a missing key; onClick then forwards the null as is.
     */
    var bookID: String? = ""
    var name: String? = ""
    var category: String? = ""
    var author: String? = ""
    var publishing: String? = ""
    var publishTime: String? = ""
    var intro: String? = ""
    var catalog: String? = ""
    val viewMode: BookDetailsViewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(
            BookDetailsViewModel::class.java
        )
    }
    override fun getTitleStr(): String {
        return "举报内容"
    }

    override fun getLayoutId(): Int {
        return R.layout.report_main_layout
    }

    override fun initData() {
        val builder = SpannableStringBuilder()
        builder.append("请提供正确的举报内容，点击了解举报相关规则")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@ReportMainActivity, ReportRuleActivity::class.java))
            }
        }
        // Offsets 11 to 21 cover the ten characters after the comma, up to the end of the
        // 21-character hint, so changing the hint text means recounting them.
        builder.setSpan(
            clickableSpan,
            11,
            21,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.txt_report_rule).text = builder
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#2696FF")),
            11,
            21,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; the text is then
        // assigned again so the view shows both the click span and the colour span.
        findViewById<TextView>(R.id.txt_report_rule).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.txt_report_rule).text = builder
    }

    override fun initView() {
        bookID = intent.getStringExtra("bookID")
        name = intent.getStringExtra("name")
        category = intent.getStringExtra("category")
        author = intent.getStringExtra("author")
        publishing = intent.getStringExtra("publishing")
        publishTime = intent.getStringExtra("publishTime")
        intro = intent.getStringExtra("intro")
        catalog = intent.getStringExtra("catalog")
        // A missing extra defaults to 0, which leaves every row visible.
        val hiddenEntries = intent.getIntExtra("data", 0)
        val arry = arrayOf("0", "0", "0", "0");
        // The lowest four binary digits of "data" tell which report entries are hidden
        val binary = convertDecimalToBinary(hiddenEntries)
        var index = 0
        // Walks the digits from the last one (the lowest bit) backwards and fills arry from index
        // 3 down to 0. Digits past the fourth are ignored, and missing high digits stay "0". For 5
        // ("101"), arry becomes ["0","1","0","1"], so the author/press row and the catalogue row
        // are hidden.
        for (i in binary.toString().length - 1 downTo 0) {
            index++
            if (index <= 4) {
                arry[4 - index] = binary.toString().substring(i, i + 1)
            }
        }
        if (arry[0] == "0") {
            findViewById<RelativeLayout>(R.id.rl_BookName_Classify).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_BookName_Classify).visibility = View.GONE
        }
        if (arry[1] == "0") {
            findViewById<RelativeLayout>(R.id.rl_Author_Press_Time).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_Author_Press_Time).visibility = View.GONE
        }
        if (arry[2] == "0") {
            findViewById<RelativeLayout>(R.id.rl_Detail).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_Detail).visibility = View.GONE
        }
        if (arry[3] == "0") {
            findViewById<RelativeLayout>(R.id.rl_BookCatalogue).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_BookCatalogue).visibility = View.GONE
        }

        // Listeners are set on hidden rows too, but a GONE view takes no taps, so only visible
        // rows reach onClick.
        findViewById<RelativeLayout>(R.id.rl_BookName_Classify).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_Author_Press_Time).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_Detail).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_BookCatalogue).setOnClickListener(this)


    }

    /**
     * Builds the result by repeated halving and adds each remainder at the next power of ten. For
     * 6, the remainders 0, 1 and 1 give 0 + 10 + 100 = 110. Zero skips the loop and returns 0.
     */
    fun convertDecimalToBinary(n: Int): Long {
        var n = n
        var binaryNumber: Long = 0
        var remainder: Int
        var i = 1

        while (n != 0) {
            remainder = n % 2
            n /= 2
            binaryNumber += (remainder * i).toLong()
            i *= 10
        }
        return binaryNumber
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * v is asserted non-null. Each branch sends bookID plus only the fields its screen uses, and
     * ids other than the four rows do nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rl_BookName_Classify -> {
                val intent = Intent(this, ReportBookNameActivity::class.java)
                intent.putExtra("bookID", bookID)
                intent.putExtra("name", name)
                intent.putExtra("category", category)
                startActivity(intent)
            }
            R.id.rl_Author_Press_Time -> {
                val intent = Intent(this, ReportBookAuthorPressActivity::class.java)
                intent.putExtra("bookID", bookID)
                intent.putExtra("author", author)
                intent.putExtra("publishing", publishing)
                intent.putExtra("publishTime", publishTime)
                startActivity(intent)
            }
            R.id.rl_Detail -> {
                val intent = Intent(this, ReportBookDetailActivity::class.java)
                intent.putExtra("bookID", bookID)
                intent.putExtra("intro", intro)
                startActivity(intent)
            }
            R.id.rl_BookCatalogue -> {
                val intent = Intent(this, ReportBookCatalogueActivity::class.java)
                intent.putExtra("bookID", bookID)
                intent.putExtra("catalog", catalog)
                startActivity(intent)
            }

        }
    }


}
