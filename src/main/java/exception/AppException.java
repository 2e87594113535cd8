package exception;

/**
 * 描述:自定义异常类
 */

public class AppException extends RuntimeException {
}
