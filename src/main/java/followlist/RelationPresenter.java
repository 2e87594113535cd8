/*
 * Passes "follow" as the type, so rows hide the follow button.
 */
package followlist;

/**
 * fanslist.RelationPresenter loading the follow list.
 */
public class RelationPresenter extends fanslist.RelationPresenter {

    public RelationPresenter(RelationView view) {
        super(view, "follow");
    }
}
