/*
 * Holds an image string and a title as public fields.
 */
package com.zenreria.zdzq.entity;

public class Articles {
    public String image;
    public String title;
}
