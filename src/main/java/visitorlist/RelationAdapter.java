/*
 * Visitor list adapter that adds nothing to fanslist.RelationAdapter's behaviour.
 */
package visitorlist;

/**
 * fanslist.RelationAdapter under the name the visitor list uses.
 */
public class RelationAdapter extends fanslist.RelationAdapter {

    public RelationAdapter(RelationPresenter presenter) {
        super(presenter);
    }
}
