/*
 * Adds no methods beyond BaseView, so implementing it means supporting only the base callbacks.
 */
package app.view.contract;

public interface SimpleView extends BaseView {
}
