package com.solvoto.pay

/**
 * The result map Alipay's PayTask.payV2 hands back: resultStatus ("9000" is paid), result (the
 * signed answer) and memo.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String?
    val result: String?
    val memo: String?

    init {
        resultStatus = rawResult?.get("resultStatus")
        result = rawResult?.get("result")
        memo = rawResult?.get("memo")
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
