/*
 * A stored quiz outcome: a category, counts of right and wrong answers and an int kind, saved
 * through LitePal.
 */
package com.zenreria.zdzq.entity;

import org.litepal.LitePalSupport;

/** The result of one quiz run in a category. */
public class RecordModel extends LitePalSupport {
    public String category;
    public int correctCount;
    public int wrongCount;
    public int kind;

    /**
     * LitePal rebuilds the rows it reads through this empty constructor.
     */
    public RecordModel() {
    }

    public RecordModel(String category, int correctCount, int wrongCount, int kind) {
        this.category = category;
        this.correctCount = correctCount;
        this.wrongCount = wrongCount;
        this.kind = kind;
    }
}
