/*
 * Persists the session in one SharedPreferences file, with the token, the user as Gson JSON and
 * the id-verification value each under its own key.
 */
package com.valneria.base.help

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.valneria.base.bean.UserBean

/** The logged-in user, its token and real-name flag ("1" verified), kept in SharedPreferences. */
object UserManager {

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("user_manager", Context.MODE_PRIVATE)

    /**
     * Reads as an empty string when none is stored; HttpClient sends it only when it is not empty.
     */
    var token: String
        get() = prefs.getString("token", null) ?: ""
        set(value) = prefs.edit().putString("token", value).apply()

    /**
     * Saving null passes a null string, which removes the key.
     */
    fun saveUser(user: UserBean?) = prefs.edit().putString("user", user?.let { Gson().toJson(it) }).apply()

    fun getUser(): UserBean? = prefs.getString("user", null)?.let { Gson().fromJson(it, UserBean::class.java) }

    fun storeIdVerify(value: String) = prefs.edit().putString("id_verify", value).apply()

    fun getIdVerify(): String = prefs.getString("id_verify", null) ?: ""
}
