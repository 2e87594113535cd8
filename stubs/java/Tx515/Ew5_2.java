package Tx515;

/**
 * Stand-in for the refresh library's obfuscated name of the refresh layout that a refresh or
 * load-more listener is handed; SmartRefreshLayout (the stand-in beside it) is one.
 */
public interface Ew5_2 {
}
