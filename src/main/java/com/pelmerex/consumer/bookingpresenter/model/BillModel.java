/*
 * Field-less Serializable type, so it can be put in a Bundle or Intent.
 */
package com.pelmerex.consumer.bookingpresenter.model;

import java.io.Serializable;

public class BillModel implements Serializable {
}
