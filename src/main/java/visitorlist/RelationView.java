package visitorlist;

/**
 * fanslist.RelationView under the name the visitor list uses.
 */
public interface RelationView extends fanslist.RelationView {
}
