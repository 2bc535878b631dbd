package com.zenreria.zdzq.entity;

import org.litepal.LitePalSupport;

import java.io.Serializable;

/** A video of a list: type is the list it belongs to, type1 its tag, url the address the player opens. */
public class Videos extends LitePalSupport implements Serializable {
    public String title;
    public String img;
    public String type;
    public String type1;
    public String url;
}
