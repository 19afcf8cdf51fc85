package com.solvoto.book.bean

/**
 * The corrected values a report proposes, sent as its JSON content. Each report screen fills the
 * fields of its own module (name and category, author/press/publish time, introduction, catalogue);
 * the others stay null and are left out of the JSON.
 */
class SubmitReport {
    var name: String? = null
    var category: Int? = null
    var author: String? = null
    var publishing: String? = null
    var publishTime: String? = null
    var intro: String? = null
    var catalog: String? = null
}
