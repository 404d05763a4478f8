package com.elnolin.card.data.entity.user;

import java.io.Serializable;
import java.util.List;

/**
 * The user agreement: its text, the md5 the app keeps to notice a change, and the agreements
 * it links to.
 */
public class ServerProtocolVo implements Serializable {
    private String title;
    private String content;
    private String resultMd5;
    private List<AgreementListBean> agreementList;

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getResultMd5() { return resultMd5; }
    public List<AgreementListBean> getAgreementList() { return agreementList; }

    public static class AgreementListBean implements Serializable {
        private String agreementTitle;
        private String agreementUrl;

        public String getAgreementTitle() { return agreementTitle; }
        public String getAgreementUrl() { return agreementUrl; }
    }
}
