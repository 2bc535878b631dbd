/*
 * Checks that each entry on the main screen starts the expected screen with the expected extras,
 * finding entries by their visible text rather than by id. Entries that open a picker dialog are
 * handled by clicking the item's text in the latest dialog. Nothing is really launched: each
 * started intent is read back from Robolectric's record of what the main activity started.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreria.zdzq.activty.CardActivity;
import com.zenreria.zdzq.activty.Dati2Activity;
import com.zenreria.zdzq.activty.DatiActivity;
import com.zenreria.zdzq.activty.FocusRunningActivity;
import com.zenreria.zdzq.activty.MainActivity;
import com.zenreria.zdzq.activty.MindMapActivity;
import com.zenreria.zdzq.activty.PhotographActivity;
import com.zenreria.zdzq.activty.ShowVideoListActivity;
import com.zenreria.zdzq.activty.TranslateActivity;
import com.zenreria.zdzq.entity.Videos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Clicks the view showing text (QMUI may end it with a zero-width space), or its nearest clickable ancestor. */
    static void clickText(View root, String text) {
        // If no view has the text, find gives null and the loop throws a NullPointerException,
        // which fails the test.
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().replace("\u200B", "").equals(text)) return root;
        // Depth-first, so the first match in child order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent open(MainActivity main, String entry) {
        clickText(main.getWindow().getDecorView(), entry);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call returns
        // the intent from this click rather than an earlier one, or null if nothing started.
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent pick(MainActivity main, String entry, String item) {
        clickText(main.getWindow().getDecorView(), entry);
        // The picker is taken to be the most recent dialog the click showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), item);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(CardActivity.class.getName(), open(main, "绘画卡片").getComponent().getClassName());
        Intent quiz = open(main, "单词测验");
        assertEquals(DatiActivity.class.getName(), quiz.getComponent().getClassName());
        // The word quiz is started with no extras at all, unlike the category quiz below.
        assertTrue(quiz.getExtras() == null);
        Intent category = pick(main, "分类答题", "数学题");
        assertEquals(Dati2Activity.class.getName(), category.getComponent().getClassName());
        assertEquals("数学题", category.getStringExtra("type"));
        Intent recognise = open(main, "拍照识字");
        assertEquals(PhotographActivity.class.getName(), recognise.getComponent().getClassName());
        // The two photo entries differ only by TYPE: 0 for recognising text, 1 for translating; -1
        // would mean the extra is missing.
        assertEquals(0, recognise.getIntExtra("TYPE", -1));
        assertEquals(1, open(main, "拍照翻译").getIntExtra("TYPE", -1));
        assertEquals(TranslateActivity.class.getName(), open(main, "查单词").getComponent().getClassName());
        Intent focus = open(main, "专注计时");
        assertEquals(FocusRunningActivity.class.getName(), focus.getComponent().getClassName());
        // The focus entry starts with 25 and 学习 as its time and type.
        assertEquals(25, focus.getIntExtra("focus_time", 0));
        assertEquals("学习", focus.getStringExtra("focus_type"));
        assertEquals(MindMapActivity.class.getName(), open(main, "思维导图").getComponent().getClassName());
        // Uses the type of the first stored Videos row, so videos must already be in the database;
        // get(0) throws if there are none.
        String type = LitePal.where().find(Videos.class).get(0).type;
        Intent videos = pick(main, "视频课程", type);
        assertEquals(ShowVideoListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(type, videos.getStringExtra(ShowVideoListActivity.EXTRA_TYPE));
    }
}
