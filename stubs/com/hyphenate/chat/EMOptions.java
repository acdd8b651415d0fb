// Stand-in for the chat SDK: client options handed to EMClient.init. The in-memory client has no
// option to set, so the class carries none.
package com.hyphenate.chat;

public class EMOptions {
}
