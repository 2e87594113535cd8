/*
 * The contract a relation list screen implements for its presenter. Only updateEmptyState is
 * required, and the two follow hooks default to doing nothing.
 */
package fanslist;

import app.view.contract.BaseView;

/**
 * A paged list of users; the fans list's rows also carry a follow button.
 */
public interface RelationView extends BaseView {

    void updateEmptyState(boolean isEmpty);

    /**
     * The follow button of the row changed (lists without one have nothing to update).
     */
    default void updateFollowItem(int position) {
    }

    /**
     * The follow button of the row is shown again as it was.
     */
    default void refreshFollowItem(int position) {
    }
}
