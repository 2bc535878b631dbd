/*
 * Runs a word quiz. showCurrentWord shows a word's translation, puts the word itself on a random
 * one of four options and fills the rest from DistractorUtils. An option click stores its index
 * and calls showAd, and onAdClosed passes that index to handleAnswer, which compares it with
 * correctOption. A wrong answer also stores the word as an Mword through LitePal when no Mword
 * with that word exists yet. The dialog's button moves to the next word or redraws the same one,
 * and counts are kept only when the intent's state extra is 4.
 */
package com.zenreria.zdzq.activty;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import utils.DistractorUtils;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityDatiBinding;
import com.zenreria.zdzq.entity.KtModelKt;
import com.zenreria.zdzq.entity.Mword;
import com.zenreria.zdzq.entity.Words;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

//答题
public class DatiActivity extends AdActivity<ActivityDatiBinding> {

    /**
     * Copied from the "state" extra in initViews, or -1 when the extra is absent; only the value 4
     * turns on counting in showResultDialog.
     */
    private int state = -1;
    private List<Words> wordList = new ArrayList<>();
    private int selectedOption = -1;
    private String type = "";
    /**
     * Only onDialogAction advances this index, and only after a correct answer that is not on the
     * last word.
     */
    private int wordIndex = 0;
    private int correctCount = 0;
    /**
     * Holds the option index, from 0 to 3, that shows the real word. It is drawn again on every
     * showCurrentWord call, so a retry after a wrong answer may move the word to a different
     * option.
     */
    private int correctOption = -1;
    private int wrongCount = 0;


    @SuppressLint("ResourceAsColor")
    private void handleAnswer(int selectedAnswerIndex) {
        Log.i("8989", "handleAnswer: 答题1");
        // The indices 0 to 3 match options A to D, as set by the click handlers.
        boolean isCorrect = selectedAnswerIndex == correctOption;

        if (isCorrect) {
            // Correct answer
            showResultDialog(binding.getRoot(), "答题1", 1);
        } else {
            // Wrong answer
            showResultDialog(binding.getRoot(), "答题2", 2);
            // Add to wrong questions if not already in list
            int existingCount =
                    LitePal.where("word = ?", wordList.get(wordIndex).getWord())
                            .count(Mword.class);

            // A word is saved only while no Mword row with the same word exists, so repeated
            // mistakes on one word do not add further checks.
            if (existingCount == 0) {
                Mword wrongQuestion = new Mword(
                        wordList.get(wordIndex).getWord(),
                        wordList.get(wordIndex).getType(),
                        wordList.get(wordIndex).getTranslation(),
                        wordList.get(wordIndex).getTypeName()
                );
                boolean save = wrongQuestion.save();
                try {
                    wrongQuestion.saveThrows();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("8989", "handleAnswer: " + save);
            }
        }
    }


    private void onOptionAClick(View view) {
        selectedOption = 0;
        showAd();
    }

    private void onOptionBClick(View view) {
        selectedOption = 1;
        showAd();
    }

    private void onOptionCClick(View view) {
        selectedOption = 2;
        showAd();
    }

    private void onOptionDClick(View view) {
        selectedOption = 3;
        showAd();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onDialogAction(int type, QMUIDialog dialog, int index) {
        if (type == 1) {
            // Reaching the end works as it does in Dati2Activity: with 10 words, index 9 meets 9
            // >= 9, so a tip is shown and the index stays at 9.
            if (wordIndex >= wordList.size() - 1) {
                showTip(binding.optionA, "恭喜你完成所有题目");
            } else {
                wordIndex++;
                showCurrentWord();
            }
        } else {
            showCurrentWord();
        }
        dialog.dismiss();
    }

    private void showResultDialog(View v, String message, int type) {


        // Without state 4 the dialog still appears, but neither counter changes.
        if (state == 4) {
            if (type == 1) {
                correctCount++;

            } else {
                wrongCount++;
            }
        }


        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(type == 1 ? "答对了" : "答错了")
                .setMessage(message)
                .addAction(type == 1 ? "下一题" : "重做", (dialog, index) -> onDialogAction(type, dialog, index))
                .show();
    }

    @SuppressLint("ResourceAsColor")
    private void showCurrentWord() {
        if (wordIndex < wordList.size()) {
            String translation = wordList.get(wordIndex).getTranslation();
            binding.questionText.setText("下面哪个单词的意思是 " + translation);
            // Distractor options for the current word
            List<String> options = DistractorUtils.getDistractors(
                    wordList.get(wordIndex).getWord()
            );

            // Assign correct answer to a random position
            Random r = new Random();
            // nextInt(4) yields 0 to 3, one value per option. For example, 2 puts the word on
            // optionC and distractors 0, 1 and 2 on optionA, optionB and optionD.
            correctOption = r.nextInt(4);
            switch (correctOption) {
                case 0:
                    binding.optionA.setText(wordList.get(wordIndex).getWord());
                    binding.optionB.setText(options.get(0));
                    binding.optionC.setText(options.get(1));
                    binding.optionD.setText(options.get(2));
                    break;
                case 1:
                    binding.optionA.setText(options.get(0));
                    binding.optionB.setText(wordList.get(wordIndex).getWord());
                    binding.optionC.setText(options.get(1));
                    binding.optionD.setText(options.get(2));
                    break;
                case 2:
                    binding.optionA.setText(options.get(0));
                    binding.optionB.setText(options.get(1));
                    binding.optionC.setText(wordList.get(wordIndex).getWord());
                    binding.optionD.setText(options.get(2));
                    break;
                case 3:
                    binding.optionA.setText(options.get(0));
                    binding.optionB.setText(options.get(1));
                    binding.optionC.setText(options.get(2));
                    binding.optionD.setText(wordList.get(wordIndex).getWord());
                    break;
            }
        }
    }

    @Override
    protected void initViews() {
        setupToolbar(binding.toolbar);

        type = getIntent().getStringExtra("type");
        // Words are loaded only when there is no type extra. With a non-empty type, wordList stays
        // empty and showCurrentWord leaves the options unchanged.
        if (TextUtils.isEmpty(type)) {
            wordList = KtModelKt.getRandomWords(10);
        }
        // Must be read before any answer, because showResultDialog checks it on every result.
        state = getIntent().getIntExtra("state", -1);
        showCurrentWord();

        binding.optionA.setOnClickListener(this::onOptionAClick);
        binding.optionB.setOnClickListener(this::onOptionBClick);
        binding.optionC.setOnClickListener(this::onOptionCClick);
        binding.optionD.setOnClickListener(this::onOptionDClick);
        binding.topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        binding.topBar.setTitle("英文题");
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        switch (selectedOption) {
            case 0:
                handleAnswer(0);
                break;
            case 1:
                handleAnswer(1);
                break;
            case 2:
                handleAnswer(2);
                break;
            case 3:
                handleAnswer(3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
