/*
 * Serializable model without fields, so it can be stored as a Bundle extra.
 */
package com.pelmerex.consumer.bookingpresenter.model;

import java.io.Serializable;

public class Guest implements Serializable {
}
