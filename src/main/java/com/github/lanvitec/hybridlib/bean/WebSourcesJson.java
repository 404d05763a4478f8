package com.github.lanvitec.hybridlib.bean;

import java.util.List;

/**
 * Offline web package manifest: its version and the urls of its html, js, css and image files.
 */
public class WebSourcesJson {

    private String version;
    private List<String> html;
    private List<String> js;
    private List<String> css;
    private List<String> img;

    public String getVersion() {
        return version;
    }

    public List<String> getHtml() {
        return html;
    }

    public List<String> getJs() {
        return js;
    }

    public List<String> getCss() {
        return css;
    }

    public List<String> getImg() {
        return img;
    }
}
