/* Stand-in for the maker's framework: one pushed message (its JSON content). */
package com.jh.common.messagecenter;

public class JHMessage {
    private String content;

    public JHMessage() {
    }

    public JHMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
