package app.presenter;

/**
 * The presenter base under the name the settings screen uses.
 */
public abstract class BasePresenter extends presenter.BasePresenter {
}
