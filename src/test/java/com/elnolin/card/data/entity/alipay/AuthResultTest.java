/*
 * Checks that AuthResult splits its result string into key=value pairs and reads each field from
 * them.
 */
package com.elnolin.card.data.entity.alipay;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AuthResultTest {

    @Test
    public void authResultPairsAreParsed() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "success=\"true\"&auth_code=\"A1\"&result_code=\"200\"&alipay_open_id=\"o1\"&user_id=\"u1\"");
        // With the flag true the surrounding quotes are removed, so auth_code reads A1; built with
        // false, the open id keeps its quotes.
        AuthResult result = new AuthResult(raw, true);
        assertEquals("9000", result.getResultStatus());
        assertEquals("A1", result.getAuthCode());
        assertEquals("200", result.getResultCode());
        assertEquals("u1", result.getUserId());
        assertEquals("\"o1\"", new AuthResult(raw, false).getAlipayOpenId());
    }
}
