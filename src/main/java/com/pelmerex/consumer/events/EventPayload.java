/*
 * Serializable holder of strings and a tag list, with plain accessors for label, detail and tags.
 * The six ride accessors keep their values in fields with unrelated names: car category in title,
 * number of cars in subtitle, days in code, remark in message, date in destination and usage in
 * source. A value set through one of them reads back through its paired getter or the raw field.
 */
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

    /**
     * Keeps the caller's list object itself, so later changes to that list show through getTags.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getDetail() {
        return detail;
    }

    // An event ride's form values, kept in the payload's own fields (title, subtitle and code are what the ride list shows).
    public String getCarCategory() { return title; }
    public void setCarCategory(String value) { title = value; }
    public String getNo_of_cars() { return subtitle; }
    public void setNo_of_cars(String value) { subtitle = value; }
    public String getNo_of_days() { return code; }
    public void setNo_of_days(String value) { code = value; }
    public String getRemark() { return message; }
    public void setRemark(String value) { message = value; }
    public String getDate() { return destination; }
    public void setDate(String value) { destination = value; }
    public String getUsage() { return source; }
    public void setUsage(String value) { source = value; }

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
