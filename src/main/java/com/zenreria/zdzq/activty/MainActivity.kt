/*
 * Builds the start screen in code: a scrolling column of buttons, each leading to another screen.
 * Two of these buttons first show a list dialog of distinct values, either question categories or
 * video types from the LitePal Videos table, and then open a screen for the chosen value. The two
 * camera buttons ask for the camera permission and pass a TYPE extra of 0 or 1 to
 * PhotographActivity.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import app.utils.PermissionUtils
import com.zenreria.zdzq.entity.QueEntity
import com.zenreria.zdzq.entity.Videos
import dialog.ListDialogBuilder
import org.litepal.LitePal

/** The start: one button per entry screen. */
class MainActivity : AppCompatActivity() {

    private lateinit var entries: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // entries is lateinit and has to exist before the addEntry calls below, which add their
        // buttons to it.
        entries = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        addEntry("绘画卡片") { startActivity(Intent(this, CardActivity::class.java)) }
        addEntry("单词测验") { startActivity(Intent(this, DatiActivity::class.java)) }
        addEntry("分类答题") {
            pick(QueEntity.onlineGameQuestions.map { it.category }.distinct()) { Dati2Activity.show(this, it) }
        }
        addEntry("拍照识字") { openCamera(0) }
        addEntry("拍照翻译") { openCamera(1) }
        addEntry("查单词") { startActivity(Intent(this, TranslateActivity::class.java)) }
        addEntry("专注计时") { FocusRunningActivity.start(this, 25, "学习") }
        addEntry("思维导图") { startActivity(Intent(this, MindMapActivity::class.java)) }
        addEntry("视频课程") {
            // where() with no conditions returns every Videos row; distinct keeps each type once,
            // in the order it first appears.
            pick(LitePal.where().find(Videos::class.java).map { it.type }.distinct()) {
                ShowVideoListActivity.start(this, it, it)
            }
        }
        setContentView(ScrollView(this).apply { addView(entries) })
    }

    private fun addEntry(title: String, open: () -> Unit) {
        entries.addView(Button(this).apply {
            text = title
            setOnClickListener { open() }
        })
    }

    private fun pick(items: List<String>, open: (String) -> Unit) {
        // which is an index into the same list that was shown, so items[which] is the value that
        // was tapped.
        ListDialogBuilder(this).addItems(items) { dialog, which ->
            dialog.dismiss()
            open(items[which])
        }.show()
    }

    private fun openCamera(type: Int) {
        PermissionUtils.requestPermission(this, "是否授权相机权限，用于拍照", "MainActivity_camera", {
            startActivity(Intent(this, PhotographActivity::class.java).putExtra("TYPE", type))
        }, Manifest.permission.CAMERA)
    }
}
