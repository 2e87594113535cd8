/*
 * Subclass that only renames fanslist.RelationAdapter and takes the followlist presenter.
 */
package followlist;

/**
 * fanslist.RelationAdapter under the name the follow list uses.
 */
public class RelationAdapter extends fanslist.RelationAdapter {

    public RelationAdapter(RelationPresenter presenter) {
        super(presenter);
    }
}
