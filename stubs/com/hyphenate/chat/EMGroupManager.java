// Stand-in for the chat SDK: group management. Groups live in memory only, so loading them from
// local storage after login has nothing to read.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** Loads the signed-in user's groups from local storage; the in-memory client keeps none there. */
    public void loadAllGroups() {
    }
}
