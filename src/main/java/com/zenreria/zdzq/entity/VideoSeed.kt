package com.zenreria.zdzq.entity

import android.content.Context
import com.google.gson.Gson
import org.litepal.LitePal

/** Saves the videos of assets/videos.json once, while the Videos table is empty. */
fun seedVideos(context: Context) {
    if (LitePal.where().count(Videos::class.java) == 0) {
        val json = context.assets.open("videos.json").bufferedReader().use { it.readText() }
        Gson().fromJson(json, Array<Videos>::class.java).forEach { it.save() }
    }
}
