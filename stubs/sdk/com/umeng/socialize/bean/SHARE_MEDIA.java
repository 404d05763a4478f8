// Stand-in for Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
