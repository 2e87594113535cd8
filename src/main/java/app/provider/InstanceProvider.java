/*
 * Lazily created process-wide provider whose resolve() forwards to whatever Resolver was assigned
 * to its public delegate field.
 */
package app.provider;

import manager.Manager;

/**
 * 单例，将Manager的获取转交给委托。
 */
public class InstanceProvider implements Resolver {
    public static InstanceProvider instance;

    public Resolver delegate;

    /**
     * 获取InstanceProvider单例。
     *
     * @return InstanceProvider单例
     */
    public static InstanceProvider getInstance() {
        if (null == instance) {
            synchronized (InstanceProvider.class) {
                // Re-checked under the class lock so threads that both saw null create a single
                // instance.
                if (null == instance) {
                    instance = new InstanceProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 未设置委托时返回null。
     */
    @Override
    public Manager resolve() {
        if (null == delegate) {
            return null;
        }
        return delegate.resolve();
    }
}
