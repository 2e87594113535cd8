package followlist;

/**
 * fanslist.RelationView under the name the follow list uses.
 */
public interface RelationView extends fanslist.RelationView {
}
