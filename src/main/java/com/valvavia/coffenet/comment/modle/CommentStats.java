/*
 * Mutable holder for comment statistics: up, reply and down counts plus a text string, each read
 * and written through plain accessors with no validation. Unlike CommentSimple it does not
 * implement Serializable.
 */
package com.valvavia.coffenet.comment.modle;

/**
 * 评论统计信息
 */

public class CommentStats {

        /**
         * Counts start at 0 until set, and the setters accept any int, including negatives.
         */
        private int upCount;
        private int replyCount;
        private int downCount;
        private String text;

        public int getUpCount() {
            return upCount;
        }

        public void setUpCount(int upCount) {
            this.upCount = upCount;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getDownCount() {
            return downCount;
        }

        public void setDownCount(int downCount) {
            this.downCount = downCount;
        }

        public String getText() {
            return text;
        }


}
