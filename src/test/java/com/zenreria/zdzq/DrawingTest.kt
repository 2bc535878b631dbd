/*
 * Robolectric tests of the drawing flow: the card list's add button opens a blank drawing board,
 * touch events draw a stroke, and saving writes a picture file and a Card row that the list then
 * shows and opens in the picture viewer. Saving and layout finish after the click, so the helpers
 * poll through waitFor, which also advances the main looper. A second test covers the empty-board
 * and failed-save dialogs, and a third saves a copy from the viewer. Before each test, the
 * write-storage permission is granted through the @Before method.
 */
package com.zenreria.zdzq

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.utils.BlankImageSaver
import com.prkuzp.knlcnx.ehfygshjjay.R
import com.zenreria.zdzq.activty.CardActivity
import com.zenreria.zdzq.activty.DrawingToolActivity
import com.zenreria.zdzq.activty.Photo1ViewActivity
import com.zenreria.zdzq.entity.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawingTest {

    @Before
    fun grant() = shadowOf(App.context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Polls up to 200 times. Each round sleeps 20 ms of real time and then runs 20 ms of queued
     * main-looper work, so results from other threads can post back; that makes about 4 seconds at
     * most. If the condition is still false, the final assertTrue fails the test instead of
     * returning silently.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(condition())
    }

    /** Opens the card list and, through its add button, a blank board ready to draw on. */
    private fun openBoard(): Pair<ActivityController<CardActivity>, DrawingToolActivity> {
        val cards = Robolectric.buildActivity(CardActivity::class.java).setup()
        cards.get().mBinding.btnAdd.performClick()
        // Builds the board from the intent that the add click tried to start, so the board gets
        // whatever extras the list put in it.
        val board = Robolectric.buildActivity(DrawingToolActivity::class.java, shadowOf(cards.get()).nextStartedActivity)
            .setup().get()
        // Strokes are sent to child 0, so the test waits until that view exists and has been laid
        // out with a non-zero width.
        waitFor { board.mBinding.doodleLayout.childCount > 0 && board.mBinding.doodleLayout.getChildAt(0).width > 0 }
        return cards to board
    }

    /**
     * Depth-first search for a TextView whose whole text equals text exactly; a partial match does
     * not count.
     */
    private fun hasText(view: View, text: String): Boolean = view is TextView && view.text.toString() == text ||
            view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) }

    private fun drawStroke(board: DrawingToolActivity) {
        val doodle = board.mBinding.doodleLayout.getChildAt(0)
        // Sends one diagonal stroke: down at (20,20), a move to (80,80), then up at (120,120),
        // with both coordinates equal at each step.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 120f)) {
            doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at, 0))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawnCardIsSavedAndListed() {
        val (cards, board) = openBoard()
        // Half transparent, then back to opaque: the pen is black again.
        for (progress in listOf(50, 0)) {
            board.mBinding.alphaBar.progress = progress
            // Runs whatever the bar change queued before the next progress value or the stroke.
            shadowOf(Looper.getMainLooper()).idle()
        }
        drawStroke(board)
        board.mBinding.saveButton.performClick()
        // Waits until the board finishes itself, which is what a successful save leads to here.
        waitFor { board.isFinishing }
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast())
        // where() with no conditions finds every Card row, so a size of 1 means this save added
        // exactly one.
        val saved = LitePal.where().find(Card::class.java)
        assertEquals(1, saved.size)
        val picture = BitmapFactory.decodeFile(saved[0].path)
        val pixels = IntArray(picture.width * picture.height)
        picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
        // At least one pixel is exactly opaque black, so the stroke kept full alpha after the bar
        // went back to 0.
        assertTrue(pixels.contains(Color.BLACK))

        // Pausing and resuming the list is expected to show the new card; the wait below covers
        // binding that finishes later.
        cards.pause().resume()
        val list = cards.get().mBinding.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.img) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewer = shadowOf(cards.get()).nextStartedActivity
        assertEquals(Photo1ViewActivity::class.java.name, viewer.component!!.className)
        // The viewer receives the saved file path as the first entry of its image-URL array.
        assertEquals(saved[0].path, viewer.getStringArrayExtra(Photo1ViewActivity.EXTRA_IMAGE_URLS)!![0])
    }

    @Test
    fun emptyOrUnwritableBoardIsNotSaved() {
        val (_, board) = openBoard()
        // Saving before any stroke shows a dialog and writes nothing.
        board.mBinding.saveButton.performClick()
        assertTrue(hasText(ShadowDialog.getLatestDialog().window!!.decorView, "您还未开始绘制！"))

        // A file where the picture folder should be makes the save fail.
        val folder = File(App.context.getSavePath())
        // deleteRecursively removes the folder with its contents; createNewFile returns false if
        // anything is still at that path, so both must succeed.
        assertTrue(folder.deleteRecursively() && folder.createNewFile())
        drawStroke(board)
        board.mBinding.saveButton.performClick()
        waitFor { hasText(ShadowDialog.getLatestDialog().window!!.decorView, "保存失败！") }
        // A failed save keeps the board open and stores no Card row.
        assertEquals(false, board.isFinishing)
        assertEquals(0, LitePal.where().count(Card::class.java))
    }

    @Test
    fun viewerSavesPictureCopy() {
        // Makes a 40×40 blank image and passes its path to the viewer as a one-element array.
        val picture = BlankImageSaver.saveBlankImage(App.context, 40, 40, "picture")
        val intent = Intent(App.context, Photo1ViewActivity::class.java)
            .putExtra(Photo1ViewActivity.EXTRA_IMAGE_URLS, arrayOf(picture))
        val viewer = Robolectric.buildActivity(Photo1ViewActivity::class.java, intent).setup().get()
        viewer.mBinding.downloadButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "图片保存成功~" }
        // The copy is checked only as a non-empty .jpg file somewhere in the save folder.
        assertTrue(File(App.context.getSavePath()).listFiles()!!.any { it.name.endsWith(".jpg") && it.length() > 0 })
    }
}
