/*
 * Saves an array of ClassificationModel as JSON into one file named by the StoragePath,
 * overwriting it on each save, and parses it back on load; load returns null while no file exists.
 */
package org.vd.dragon.app

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type

class AppModelStorage(private val filePath: StoragePath) {

    /**
     * Keeps the array type so Gson can rebuild typed elements.
     */
    private val type: Type = object : TypeToken<Array<ClassificationModel>>() {}.type

    private val file = File(filePath.pathMessage)
    private val gson: Gson by lazy {
        Gson()
    }

    fun saveClassification(models: Array<ClassificationModel>) {
        val json = gson.toJson(models)
        file.writeText(json)
    }

    fun loadClassification(): Array<ClassificationModel>? {
        if (!file.exists()) return null
        val json = file.readText()
        return gson.fromJson(json, type)
    }
}
