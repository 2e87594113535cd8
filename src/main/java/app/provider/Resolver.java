/*
 * Supplies a Manager; InstanceProvider both implements it and delegates to one.
 */
package app.provider;

import manager.Manager;

/**
 * 提供Manager的实例。
 */
public interface Resolver {
    Manager resolve();
}
