package api;

/**
 * 消息接口, 即 ChatApi
 */
public interface MessageApi extends ChatApi {
}
