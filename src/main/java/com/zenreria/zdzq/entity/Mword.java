/*
 * A stored word-book row with the same four fields as a word-bank entry, saved and read back
 * through LitePal.
 */
package com.zenreria.zdzq.entity;

import org.litepal.LitePalSupport;

/** A word of the wrong-word book. */
public class Mword extends LitePalSupport {
    public String word;
    public String type;
    public String translation;
    public String typeName;

    /**
     * LitePal needs this empty constructor to rebuild the rows it reads.
     */
    public Mword() {
    }

    public Mword(String word, String type, String translation, String typeName) {
        this.word = word;
        this.type = type;
        this.translation = translation;
        this.typeName = typeName;
    }
}
