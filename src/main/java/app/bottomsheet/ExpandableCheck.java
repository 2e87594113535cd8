/*
 * Implementers must also be Views, since BottomSheetState casts them.
 */
package app.bottomsheet;

/**
 * 由BottomSheetState所属的视图实现。
 */
public interface ExpandableCheck {
    boolean isExpandable();
}
