/*
 * Carries the text result of a code scan as one string.
 */
package com.elnolin.library.hybrid.bridge.bean;

public class ScanCodeObject {

    private String resultStr;

    public ScanCodeObject(String resultStr) {
        this.resultStr = resultStr;
    }

}
