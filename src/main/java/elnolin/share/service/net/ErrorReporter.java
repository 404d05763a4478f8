package elnolin.share.service.net;

/**
 * showMessage lets an implementation tell user-visible errors apart from silent ones.
 */
public interface ErrorReporter {

    /**
     * 上报错
     *
     * @param code        错误码
     * @param msg         错误信息
     * @param showMessage 是否展示给用户看
     */
    void report(String code, String msg, boolean showMessage);
}
