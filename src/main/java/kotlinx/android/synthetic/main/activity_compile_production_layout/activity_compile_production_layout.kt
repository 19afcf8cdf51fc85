// What the Kotlin Android Extensions plugin generated for layout activity_compile_production_layout: one property per view id
// the screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_compile_production_layout

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.priderex.common.ui.XCFlowLayout

import com.priderex.intelligence_education.R

val Activity.allow_create_catalog: CheckBox
    get() = findViewById(R.id.allow_create_catalog)

val Activity.allow_create_expand: CheckBox
    get() = findViewById(R.id.allow_create_expand)

val Activity.btn_release_production: Button
    get() = findViewById(R.id.btn_release_production)

val Activity.checkbox: CheckBox
    get() = findViewById(R.id.checkbox)

val Activity.et_production_title: EditText
    get() = findViewById(R.id.et_production_title)

val Activity.et_production_video_introduce: EditText
    get() = findViewById(R.id.et_production_video_introduce)

val Activity.flow_my_select: XCFlowLayout
    get() = findViewById(R.id.flow_my_select)

val Activity.img_create_catalog_query: ImageView
    get() = findViewById(R.id.img_create_catalog_query)

val Activity.img_create_expand_query: ImageView
    get() = findViewById(R.id.img_create_expand_query)

val Activity.img_play_production: ImageView
    get() = findViewById(R.id.img_play_production)

val Activity.ll_select_class: LinearLayout
    get() = findViewById(R.id.ll_select_class)

val Activity.ll_select_tips: LinearLayout
    get() = findViewById(R.id.ll_select_tips)

val Activity.ll_select_video: LinearLayout
    get() = findViewById(R.id.ll_select_video)

val Activity.ll_shoot_video: LinearLayout
    get() = findViewById(R.id.ll_shoot_video)

val Activity.rb_production_type_by_other: RadioButton
    get() = findViewById(R.id.rb_production_type_by_other)

val Activity.rb_production_type_by_self: RadioButton
    get() = findViewById(R.id.rb_production_type_by_self)

val Activity.rtl_video_thumbnail: RelativeLayout
    get() = findViewById(R.id.rtl_video_thumbnail)

val Activity.save_drafts: TextView
    get() = findViewById(R.id.save_drafts)

val Activity.txt_change_cover: TextView
    get() = findViewById(R.id.txt_change_cover)

val Activity.txt_introduce_num: TextView
    get() = findViewById(R.id.txt_introduce_num)

val Activity.txt_production_class: TextView
    get() = findViewById(R.id.txt_production_class)

val Activity.txt_release_rule: TextView
    get() = findViewById(R.id.txt_release_rule)

val Activity.txt_title_num: TextView
    get() = findViewById(R.id.txt_title_num)

val Activity.video_thumbnail: ImageView
    get() = findViewById(R.id.video_thumbnail)

val Activity.view: View
    get() = findViewById(R.id.view)
