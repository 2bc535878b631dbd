/*
 * Read-only shape of a translation reply: an error code, a message and a nested Data holding
 * pasteImg; getData() is null when no data was filled in, so check it before chaining.
 */
package com.zenreria.zdzq.entity;

public class PictureTranslateModel {
    private int error_code;
    private String error_msg;
    private Data data;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String pasteImg;

        public String getPasteImg() {
            return pasteImg;
        }
    }
}
