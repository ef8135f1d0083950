/*
 * Empty Serializable model with no fields; its serialized form carries no data.
 */
package com.pelmerex.consumer.bookingpresenter.model;

import java.io.Serializable;

public class Feedback implements Serializable {
}
