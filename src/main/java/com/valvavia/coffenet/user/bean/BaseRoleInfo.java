/*
 * Two-level holder for a reply shaped as msg containing name. getMsg returns null when msg is
 * absent, and getMsg().getName() then throws a NullPointerException.
 */
package com.valvavia.coffenet.user.bean;

/**
 * Reply of the LoL role info query; msg.name is the role name, URL-encoded.
 */
public class BaseRoleInfo {
    private Msg msg;

    public Msg getMsg() {
        return this.msg;
    }

    public static class Msg {
        private String name;

        public String getName() {
            return this.name;
        }
    }
}
