/*
 * Runs a multiple-choice quiz whose answers are checked only after an ad closes. initViews filters
 * the questions by the category taken from the intent and shows the first one. An option click
 * stores its index in selectedOption and calls showAd, and onAdClosed turns that index into a
 * letter for handleAnswer. handleAnswer opens a result dialog that also bumps the correct or wrong
 * counter, and the dialog's button either advances questionIndex or shows the same question again.
 * onDestroy saves the category and both counters as a RecordModel.
 */
package com.zenreria.zdzq.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityDati2Binding;
import com.zenreria.zdzq.entity.QueEntity;
import com.zenreria.zdzq.entity.RecordModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Quiz over QueEntity questions whose getCategory equals the "type" extra. Answers are compared as the
 * letters "A" to "D" against getAnswerTrue.
 */
public class Dati2Activity extends AdActivity<ActivityDati2Binding> {

    private List<QueEntity> questions = new ArrayList<>();
    /**
     * -1 means no option is chosen; onAdClosed ignores any value outside 0 to 3.
     */
    private int selectedOption = -1;
    private String category = "";
    /**
     * Only onDialogAction advances this index, and it never moves past questions.size() - 1.
     */
    private int questionIndex = 0;
    /**
     * Counts are kept per answer, not per question, so a wrong answer followed by a correct retry
     * adds one to each counter.
     */
    private int correctCount = 0;
    private int wrongCount = 0;


    @SuppressLint("ResourceAsColor")
    private void handleAnswer(String selectedAnswer) {
        Log.i("8989", "handleAnswer: 答题1");
        // Requires a non-empty question list with questionIndex inside it. The letter must equal
        // getAnswerTrue exactly.
        if (selectedAnswer.equals(questions.get(questionIndex).getAnswerTrue())) {
            // Correct answer
            showResultDialog(binding.getRoot(), "答题1", 1);
        } else {
            // Wrong answer
            showResultDialog(binding.getRoot(), "答题2", 2);

        }
    }


    private boolean matchesCategory(QueEntity question) {
        // initViews uses this as the stream filter, keeping only questions whose category matches
        // the intent extra.
        return question.getCategory().equals(category);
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
            // On the last question, a correct answer shows a tip and leaves the index where it is.
            // For example, with 5 questions, index 4 meets 4 >= 4 and stays at 4, so the same
            // question remains on screen.
            if (questionIndex >= questions.size() - 1) {
                showTip(binding.optionA, "恭喜你完成所有题目");
            } else {
                questionIndex++;
                showCurrentQuestion();
            }
        } else {
            // After a wrong answer the same question is redrawn for another try.
            showCurrentQuestion();
        }
        dialog.dismiss();
    }

    private void showResultDialog(View v, String message, int type) {


        // The counters change as soon as the dialog opens, not when its button is pressed.
        if (type == 1) {
            correctCount++;

        } else {
            wrongCount++;
        }


        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(type == 1 ? "答对了" : "答错了")
                .setMessage(message)
                .addAction(type == 1 ? "下一题" : "重做", (dialog, index) -> onDialogAction(type, dialog, index))
                .show();
    }


    /**
     * The type string becomes the category that questions are matched against through getCategory.
     */
    public static void show(Context context, String type) {
        Intent intent = new Intent(context, Dati2Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setupToolbar(binding.toolbar);

        // A missing extra gives null, which TextUtils.isEmpty treats as empty, just like "".
        category = getIntent().getStringExtra("type");
        // With no category, the question list stays empty and showCurrentQuestion leaves the views
        // unchanged.
        if (!TextUtils.isEmpty(category)) {
            questions = QueEntity.Companion.getOnlineGameQuestions().stream().filter(this::matchesCategory).collect(Collectors.toList());
        }

        // Show current question
        showCurrentQuestion();
        // The listeners are attached after the first question is drawn; each one only sets an
        // index and starts an ad.
        binding.optionA.setOnClickListener(this::onOptionAClick);
        binding.optionB.setOnClickListener(this::onOptionBClick);
        binding.optionC.setOnClickListener(this::onOptionCClick);
        binding.optionD.setOnClickListener(this::onOptionDClick);
        binding.backButton.setOnClickListener(this::onBackClick);
    }


    @SuppressLint("ResourceAsColor")
    private void showCurrentQuestion() {
        // Keeps an out-of-range index away from questions.get.
        if (questionIndex < questions.size()) {
            binding.questionText.setText(questions.get(questionIndex).getQuestion());
            binding.optionA.setText(questions.get(questionIndex).getAn1());
            binding.optionB.setText(questions.get(questionIndex).getAn2());
            binding.optionC.setText(questions.get(questionIndex).getAn3());
            binding.optionD.setText(questions.get(questionIndex).getAn4());
        }
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // selectedOption is never reset, so it is -1 only before the first click, and every later
        // ad close re-checks the last chosen option.
        switch (selectedOption) {
            case 0:
                handleAnswer("A");
                break;
            case 1:
                handleAnswer("B");
                break;
            case 2:
                handleAnswer("C");
                break;
            case 3:
                handleAnswer("D");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs once per activity instance and stores the totals of every answer given during it.
        new RecordModel(category, correctCount, wrongCount, 1).save();
    }
}
