/*
 * Holds one app configuration entry as plain serializable data. Each entry has an event key and
 * its description, a content value and its description, an integer status, a sub string, and an
 * optional list of nested SubEvent entries that carry the same four text fields. The splash
 * presenter receives a list of these from the config request and passes it to its view unchanged.
 * Every field is reached through its getter and setter, and toString prints all of them for
 * logging.
 */
package com.fentavo.basemodule.module;

import java.io.Serializable;
import java.util.List;

public class APPConfigModule implements Serializable {

    /**
     * Key naming the configured event; SubEvent repeats the same four text fields, so nested
     * entries read the same way as the parent.
     */
    private String event;
    private String event_desc;
    private String content_desc;
    private String content;
    /**
     * A plain int, so it reads 0 until set, while the String fields stay null until set.
     */
    private int status;
    private String sub;


    /**
     * Stays null when never set; toString then prints the word null rather than failing, because
     * string concatenation accepts null.
     */
    private List<SubEvent> subEventList;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEvent_desc() {
        return event_desc;
    }

    public void setEvent_desc(String event_desc) {
        this.event_desc = event_desc;
    }

    public String getContent_desc() {
        return content_desc;
    }

    public void setContent_desc(String content_desc) {
        this.content_desc = content_desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public List<SubEvent> getSubEventList() {
        return subEventList;
    }

    public void setSubEventList(List<SubEvent> subEventList) {
        this.subEventList = subEventList;
    }

    @Override
    public String toString() {
        return "APPConfigModule{" +
                "event='" + event + '\'' +
                ", event_desc='" + event_desc + '\'' +
                ", content_desc='" + content_desc + '\'' +
                ", content='" + content + '\'' +
                ", status=" + status +
                ", sub='" + sub + '\'' +
                ", subEventList=" + subEventList +
                '}';
    }

    /**
     * Nested entry with the parent's text fields but no status, sub or further nesting; it is
     * static, so it needs no enclosing APPConfigModule instance.
     */
    public static class SubEvent implements  Serializable {

        private String event;
        private String event_desc;
        private String content_desc;
        private String content;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getEvent_desc() {
            return event_desc;
        }

        public void setEvent_desc(String event_desc) {
            this.event_desc = event_desc;
        }

        public String getContent_desc() {
            return content_desc;
        }

        public void setContent_desc(String content_desc) {
            this.content_desc = content_desc;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "SubEvent{" +
                    "event='" + event + '\'' +
                    ", event_desc='" + event_desc + '\'' +
                    ", content_desc='" + content_desc + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
