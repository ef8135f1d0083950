package com.pelmerex.consumer.events;

import java.io.Serializable;
import java.util.ArrayList;

public class EventPayload implements Serializable {
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    String title;
    String subtitle;
    String code;
    String message;
    String label;
    String detail;
    String source;
    String destination;
    ArrayList<String> tags;
}
