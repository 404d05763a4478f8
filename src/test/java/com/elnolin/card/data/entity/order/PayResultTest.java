/*
 * Checks that PayResult reads resultStatus from inside its braces in the semicolon-separated
 * string, and leaves it null for an empty string.
 */
package com.elnolin.card.data.entity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void statusComesFromTheResultString() {
        assertEquals("6001", new PayResult("resultStatus={6001};memo={cancelled};result={}").getResultStatus());
        assertNull(new PayResult("").getResultStatus());
    }
}
