/*
 * View told about data changes, with an empty flag, a network-unavailable flag and an error code.
 */
package app.view.contract;

public interface DataChangeView extends BaseView {
    void dataChange(boolean isEmpty, boolean isNetUnable, int errorCode);
}
