/*
 * Pairs a language code with the title shown to the user; toString gives the title, so list
 * dialogs display names while callers read getCode for the value to send.
 */
package com.zenreria.zdzq.entity;

public class LanguageModel {
    private final String code;
    private final String title;

    public LanguageModel(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    // ListDialogBuilder lists toString()
    @Override
    public String toString() {
        return title;
    }
}
