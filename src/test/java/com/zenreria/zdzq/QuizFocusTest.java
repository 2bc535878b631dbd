/*
 * Robolectric tests of the word quiz, the category quiz, the focus countdown and the mind map. The
 * quiz tests read the shown question and work out the right option from the app's own question
 * data. They click options and then buttons in the result dialog, and check what LitePal stored.
 * click idles the main looper after each click, so dialogs and screen updates exist before the
 * next lookup. The countdown test moves the looper's clock forward instead of waiting in real
 * time.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prkuzp.knlcnx.ehfygshjjay.R;
import com.zenreria.zdzq.activty.Dati2Activity;
import com.zenreria.zdzq.activty.DatiActivity;
import com.zenreria.zdzq.activty.FocusRunningActivity;
import com.zenreria.zdzq.activty.MindMapActivity;
import com.zenreria.zdzq.databinding.ActivityDati2Binding;
import com.zenreria.zdzq.databinding.ActivityDatiBinding;
import com.zenreria.zdzq.databinding.ActivityFocusRunningBinding;
import com.zenreria.zdzq.entity.KtModelKt;
import com.zenreria.zdzq.entity.Mword;
import com.zenreria.zdzq.entity.QueEntity;
import com.zenreria.zdzq.entity.RecordModel;
import com.zenreria.zdzq.entity.Words;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class QuizFocusTest {

    /**
     * Depth-first prefix match: "答对了" also finds a longer text that begins with it. The first
     * match wins, and the result is null if there is none.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Looks only in the latest dialog; it throws if no dialog has been shown.
     */
    private static TextView inDialog(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With same true, gives the first option whose text equals text (the right answer); with
     * false, the first that differs (a wrong one). It gives null if there is none, and click then
     * throws.
     */
    private static Button buttonWithText(Button[] options, String text, boolean same) {
        for (Button option : options) {
            if (text.equals(option.getText().toString()) == same) return option;
        }
        return null;
    }

    @Test
    public void wordQuizAnswers() {
        ActivityDatiBinding binding = Robolectric.buildActivity(DatiActivity.class).setup().get().binding;
        Button[] options = {binding.optionA, binding.optionB, binding.optionC, binding.optionD};
        String question = binding.questionText.getText().toString();

        click(buttonWithText(options, wordFor(question), true));
        assertNotNull(inDialog("答对了"));
        click(inDialog("下一题"));
        question = binding.questionText.getText().toString();
        String word = wordFor(question);

        click(buttonWithText(options, word, false));
        assertNotNull(inDialog("答错了"));
        // A wrong answer stores its word as exactly one Mword row.
        assertEquals(1, LitePal.where("word = ?", word).count(Mword.class));
        click(inDialog("重做"));
        // 重做 keeps the same question on screen.
        assertEquals(question, binding.questionText.getText().toString());
        click(buttonWithText(options, word, false));
        // Getting the same word wrong again still leaves one row, not two.
        assertEquals(1, LitePal.where("word = ?", word).count(Mword.class));
    }

    /**
     * Finds the bank entry whose translation builds exactly the shown question. If two entries
     * share a translation, the first in bank order wins. If none matches, it throws an
     * AssertionError carrying the question.
     */
    private static String wordFor(String question) {
        for (Words words : KtModelKt.getWordBank()) {
            if (question.equals("下面哪个单词的意思是 " + words.getTranslation())) return words.getWord();
        }
        throw new AssertionError(question);
    }

    @Test
    public void categoryQuizSavesRecordOnDestroy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dati2Activity.class)
                .putExtra("type", "GTA5");
        ActivityController<Dati2Activity> controller = Robolectric.buildActivity(Dati2Activity.class, intent).setup();
        ActivityDati2Binding binding = controller.get().binding;
        Button[] options = {binding.optionA, binding.optionB, binding.optionC, binding.optionD};
        // The screen is expected to ask the GTA5 questions in the order they appear in the
        // filtered bank list.
        List<QueEntity> questions = QueEntity.Companion.getOnlineGameQuestions().stream()
                .filter(q -> q.getCategory().equals("GTA5")).collect(Collectors.toList());

        assertEquals(questions.get(0).getQuestion(), binding.questionText.getText().toString());
        // The answer letter picks the button: "C" gives index 2, which is optionC.
        click(options["ABCD".indexOf(questions.get(0).getAnswerTrue())]);
        click(inDialog("下一题"));
        assertEquals(questions.get(1).getQuestion(), binding.questionText.getText().toString());
        // Shifting by one modulo 4 always picks a wrong option; for example, D gives (3+1)%4 = 0,
        // which is optionA.
        click(options[("ABCD".indexOf(questions.get(1).getAnswerTrue()) + 1) % 4]);
        click(inDialog("重做"));
        // The record is written when the screen is destroyed, with one right and one wrong answer.
        controller.pause().stop().destroy();

        List<RecordModel> records = LitePal.where("category = ?", "GTA5").find(RecordModel.class);
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).correctCount);
        assertEquals(1, records.get(0).wrongCount);
    }

    /**
     * Parses "mm:ss": "24:50" gives 24×60+50 = 1490 seconds.
     */
    private static int secondsLeft(ActivityFocusRunningBinding binding) {
        String[] parts = binding.tvCountdown.getText().toString().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    @Test
    public void focusCountdownPausesAndResumes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FocusRunningActivity.class)
                .putExtra("focus_time", 25);
        ActivityController<FocusRunningActivity> controller =
                Robolectric.buildActivity(FocusRunningActivity.class, intent).create();
        ActivityFocusRunningBinding binding = controller.get().binding;
        assertEquals("25:00", binding.tvCountdown.getText().toString());
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // 25:00 is 1500 seconds, and 10 seconds later 1490 is expected; the delta of 1 allows for
        // one tick either way.
        assertEquals(1490, secondsLeft(binding), 1);

        click(binding.btnPause);
        assertEquals("继续", binding.tvPause.getText().toString());
        // The icon is identified by the resource it was created from.
        assertEquals(R.drawable.ic_play, shadowOf(binding.ivPause.getDrawable()).getCreatedFromResId());
        int paused = secondsLeft(binding);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // While paused, 10 more seconds leave the countdown unchanged.
        assertEquals(paused, secondsLeft(binding));

        click(binding.btnPause);
        assertEquals("暂停", binding.tvPause.getText().toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // After resuming, 5 seconds take it down by 5, again within one tick.
        assertEquals(paused - 5, secondsLeft(binding), 1);
    }

    @Test
    public void mindMapEditsNodeAndSaves() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MindMapActivity activity = Robolectric.buildActivity(MindMapActivity.class).setup().get();

        // Long-pressing the node opens an edit dialog whose field starts with the same text;
        // setText replaces it before 确定 applies it.
        find(activity.binding.getRoot(), "长按编辑 2").performLongClick();
        inDialog("长按编辑 2").setText("新的主题");
        click(inDialog("确定"));
        assertNotNull(find(activity.binding.getRoot(), "新的主题"));

        // The right top-bar button saves the map as an image. The first insert must go to
        // MediaStore's external images URI, and the screen then finishes.
        click(activity.findViewById(R.id.topbar_right_btn));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(application.getContentResolver()).getInsertStatements().get(0).getUri());
        assertTrue(activity.isFinishing());
    }
}
