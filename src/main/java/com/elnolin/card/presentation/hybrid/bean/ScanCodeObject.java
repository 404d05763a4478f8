/*
 * Scanned code text, serialized by Gson as {"resultStr": ...} for the page.
 */
package com.elnolin.card.presentation.hybrid.bean;

public class ScanCodeObject {
    private String resultStr;
    public ScanCodeObject(String resultStr) {
        this.resultStr = resultStr;
    }
}
