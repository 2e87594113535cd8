package app.ouid;

import sdk.IdManager;
import sdk.SdkState;

import android.content.Context;

/**
 * 提供获取OUID的静态帮助方法。
 */
public class OuidHelper {

    /**
     * 获取OUID。
     *
     * @param ctx 上下文
     * @return OUID
     * @throws RuntimeException 尚未调用init时
     */
    public static String getOuid(Context ctx) {
        // Throws until init has run once, even when the recorded check returned false.
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return IdManager.Holder.INSTANCE.getValue(ctx.getApplicationContext(), "OUID");
    }

    /**
     * 返回init时记录的检查结果。
     *
     * @return init时的检查结果
     * @throws RuntimeException 尚未调用init时
     */
    public static boolean getCheckResult() {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkState.checkResult;
    }

    /**
     * 初始化SDK，记录检查结果并标记为已初始化。
     *
     * @param ctx 上下文
     */
    public static void init(Context ctx) {
        // If check throws, initialized stays false and both getters keep throwing. The result is
        // assigned before the flag is set.
        SdkState.checkResult = IdManager.Holder.INSTANCE.check(ctx.getApplicationContext());
        SdkState.initialized = true;
    }
}
