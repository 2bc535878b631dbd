package com.zenreria.zdzq.entity;

import org.litepal.LitePalSupport;

/** A saved drawing: path is the picture file. */
public class Card extends LitePalSupport {
    public String path;
}
