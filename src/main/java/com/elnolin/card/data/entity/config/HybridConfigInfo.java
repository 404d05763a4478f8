/*
 * Holds hybrid web-page settings: rules applied in the same way to every matching URL, plus domain
 * lists for token allow-listing, for blocking, and for passing local user credentials. Each list
 * stays null when the source data leaves it out, so check it before iterating.
 */
package com.elnolin.card.data.entity.config;

import java.util.ArrayList;

/**
 * Describe：混合APP白名单配置
 */
public class HybridConfigInfo {
    private ArrayList<HybridUnifyVo> hybridUnifyList;//统一处理的hybrid
    private ArrayList<String> whiteList;//token白名单域名
    private ArrayList<String> blackList;//黑名单域名
    private ArrayList<String> lichKingList;//传递本地用户凭证的域名匹配名单

    public ArrayList<HybridUnifyVo> getHybridUnifyList() {
        return hybridUnifyList;
    }

    public void setHybridUnifyList(ArrayList<HybridUnifyVo> hybridUnifyList) {
        this.hybridUnifyList = hybridUnifyList;
    }

    public ArrayList<String> getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(ArrayList<String> whiteList) {
        this.whiteList = whiteList;
    }

    public ArrayList<String> getBlackList() {
        return blackList;
    }

    public void setBlackList(ArrayList<String> blackList) {
        this.blackList = blackList;
    }

    public ArrayList<String> getLichKingList() {
        return lichKingList;
    }

    public void setLichKingList(ArrayList<String> lichKingList) {
        this.lichKingList = lichKingList;
    }

    /**
     * One uniform-handling rule: a URL pattern to match, an integer target type, and a host-path
     * switch that is stored as an int.
     */
    public static class HybridUnifyVo {
        private int hostPath;
        private String matchUrl;
        private int targetType;

        /**
         * Converts the stored int to a boolean. Only 1 gives true; 0, 2 or any other number reads
         * as false.
         */
        public boolean getHostPath() {
            return 1 == hostPath;
        }

        public void setHostPath(int hostPath) {
            this.hostPath = hostPath;
        }

        public String getMatchUrl() {
            return matchUrl;
        }

        public void setMatchUrl(String matchUrl) {
            this.matchUrl = matchUrl;
        }

        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }
    }
}
