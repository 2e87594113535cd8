/*
 * The super constructor receives the view and the string "visitor".
 */
package visitorlist;

/**
 * fanslist.RelationPresenter loading the visitor list.
 */
public class RelationPresenter extends fanslist.RelationPresenter {

    public RelationPresenter(RelationView view) {
        // "visitor" is the only value this subclass adds to fanslist.RelationPresenter.
        super(view, "visitor");
    }
}
