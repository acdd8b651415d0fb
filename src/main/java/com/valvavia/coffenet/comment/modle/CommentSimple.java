/*
 * Serializable holder for a short comment record: bar id and name, comment id, an image icon
 * string, an integer score and a time kept as text. Each field has a plain getter and setter, and
 * nothing is checked or derived.
 */
package com.valvavia.coffenet.comment.modle;

import java.io.Serializable;

public class CommentSimple implements Serializable {

    private String barId;
    private String barName;
    private String id;
    private String imageIcon;
    /**
     * The setter accepts any int, so no score range is enforced here.
     */
    private int score;
    /**
     * Time is stored as a string, so any parsing or formatting happens outside this class.
     */
    private String time;

    public String getBarId() {
        return barId;
    }

    public String getBarName() {
        return barName;
    }

    public String getId() {
        return id;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public int getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }

    public void setBarId(String barId) {
        this.barId = barId;
    }

    public void setBarName(String barName) {
        this.barName = barName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
