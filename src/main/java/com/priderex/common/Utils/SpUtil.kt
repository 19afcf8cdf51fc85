/*
 * Keeps key-value settings in the default MMKV store through one shared instance, after moving
 * anything still held in the app's older SharedPreferences file into MMKV. The instance is built
 * on first access through ins or getIns(), and the migration in init runs before any getter or
 * setter can be called. Generic methods store strings, booleans and ints under keys the caller
 * chooses. The ad-switch keys and the UI configuration key have their own accessors. Every reader
 * supplies a fallback (empty string, false or 0) for keys never written.
 */
package com.priderex.common.Utils

import android.content.Context
import android.content.SharedPreferences
import com.priderex.common.MyApplication
import com.priderex.common.constant.Constant
import com.tencent.mmkv.MMKV

class SpUtil private constructor() {

    private val mmkvInstance: MMKV = MMKV.defaultMMKV()

    private val mIntellieduSp: SharedPreferences =
        MyApplication.getGlApplication().getSharedPreferences(Constant.SP_KEY, Context.MODE_PRIVATE)

    /**
     * The flag is written only after the import and the clearing of the old file, so once it is
     * set, later instances go straight to MMKV.
     */
    init {
        // one-time migration of the old SharedPreferences data into MMKV
        if (!mmkvInstance.getBoolean("hasMigrate", false)) {
            mmkvInstance.importFromSharedPreferences(mIntellieduSp)
            mIntellieduSp.edit().clear().commit()
            mmkvInstance.putBoolean("hasMigrate", true)
        }
    }

    /**
     * Holding the instance in an object creates it lazily on first access, and JVM class
     * initialization builds it only once even when callers arrive concurrently.
     */
    object SpUtilHolder{
        val spUtil: SpUtil = SpUtil()

    }

    companion object {
        /**
         * The JvmName is needed because the default getter name getIns() would clash on the JVM
         * with the function below, so Java callers use ins().
         */
        @get:JvmName("ins") val ins: SpUtil get() = getIns()
        fun getIns(): SpUtil {
            return SpUtilHolder.spUtil
        }
    }

    /**
     * 存储
     */
    fun putContent(key: String, content: String) {
        // MMKV also implements the SharedPreferences editor interface, so the familiar edit, put
        // and apply chain runs here against the MMKV store.
        mmkvInstance.edit().putString(key, content).apply()
    }

    fun putBoolContent(key: String, content: Boolean) {
        mmkvInstance.edit().putBoolean(key, content).apply()
    }

    /**
     * 取值
     */
    fun getContent(key: String): String {
        return mmkvInstance.getString(key, "")!!
    }

    fun getBoolContent(key: String): Boolean {
        return mmkvInstance.getBoolean(key, false)
    }

    fun getBoolContent(key: String, default: Boolean): Boolean {
        return mmkvInstance.getBoolean(key, default)
    }

    fun getIntContent(key: String): Int {
        return mmkvInstance.getInt(key, 0)
    }

    /********************************************************************************
     ********************************** int  *************************************** */
    fun getAdFlgIntContent(): Int {
        // All seven ad switches read 0 when unset, so a caller cannot tell an unset switch from
        // one stored as 0.
        return mmkvInstance.getInt("advertisingSwitch", 0)
    }

    fun putAdFlgIntContent(content: Int) {
        mmkvInstance.edit().putInt("advertisingSwitch", content).commit()
    }

    fun getAdFlgIntContent_1(): Int {
        return mmkvInstance.getInt("advertisingSwitch_1", 0)
    }

    fun putAdFlgIntContent_1(content: Int) {
        mmkvInstance.edit().putInt("advertisingSwitch_1", content).commit()
    }

    fun getAdFlgIntContent_2(): Int {
        return mmkvInstance.getInt("advertisingSwitch_2", 0)
    }

    fun putAdFlgIntContent_2(content: Int) {
        mmkvInstance.edit().putInt("advertisingSwitch_2", content).commit()

    }

    fun getAdFlgIntContent_3(): Int {
        return mmkvInstance.getInt("advertisingSwitch_3", 0)
    }

    fun putAdFlgIntContent_3(content: Int) {
        mmkvInstance.edit().putInt("advertisingSwitch_3", content).commit()

    }

    fun getAdFlgIntContent_4(): Int {
        return mmkvInstance.getInt("advertisingSwitch_4", 0)
    }

    fun putAdFlgIntContent_4(content: Int) {
        mmkvInstance.edit().putInt("advertisingSwitch_4", content).commit()
    }

    fun getAdFlgIntContent_5(): Int {
        return mmkvInstance.getInt("advertisingSwitch_5", 0)
    }

    fun putAdFlgIntContent_5(content: Int) {
        mmkvInstance.edit().putInt("advertisingSwitch_5", content).commit()
    }

    fun getAdFlgIntContent_6(): Int {
        return mmkvInstance.getInt("advertisingSwitch_6", 0)
    }

    fun putAdFlgIntContent_6(content: Int) {
        mmkvInstance.edit().putInt("advertisingSwitch_6", content).commit()

    }

    // screens read the ad switches both as properties (adFlgIntContent) and through getAdFlgIntContent()
    val adFlgIntContent: Int @JvmName("peekAdFlgIntContent") get() = getAdFlgIntContent()
    /**
     * Each property getter gets a peek-prefixed JVM name because its default name would match the
     * get function it wraps and clash on the JVM.
     */
    val adFlgIntContent_1: Int @JvmName("peekAdFlgIntContent_1") get() = getAdFlgIntContent_1()
    val adFlgIntContent_2: Int @JvmName("peekAdFlgIntContent_2") get() = getAdFlgIntContent_2()
    val adFlgIntContent_3: Int @JvmName("peekAdFlgIntContent_3") get() = getAdFlgIntContent_3()
    val adFlgIntContent_4: Int @JvmName("peekAdFlgIntContent_4") get() = getAdFlgIntContent_4()
    val adFlgIntContent_5: Int @JvmName("peekAdFlgIntContent_5") get() = getAdFlgIntContent_5()
    val adFlgIntContent_6: Int @JvmName("peekAdFlgIntContent_6") get() = getAdFlgIntContent_6()

    // the UI configuration (floating button and the like) as the server sent it
    fun putUiConfigContent(content: String) {
        mmkvInstance.edit().putString("sp_UiConfig", content).commit()
    }

    /**
     * Ints written here are read back with getIntContent, which falls back to 0.
     */
    fun putIntConent(key: String, content: Int) {
        mmkvInstance.edit().putInt(key, content).commit()
    }

    /**
     * Removes the key whatever its stored type.
     */
    fun removeContent(key: String) {
        mmkvInstance.edit().remove(key).commit()
    }

}
