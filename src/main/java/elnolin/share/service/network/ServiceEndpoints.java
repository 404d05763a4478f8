package elnolin.share.service.network;

/**
 * Host keys of the share-service servers: a request's tag picks the host it is sent to.
 */
public class ServiceEndpoints {
    public static final String bossApi = "bossApi";
    public static final String integralApiRoot = "integralApiRoot";
    public static final String gateway = "gateway";
}
