/*
 * Declares an empty class with no fields or methods at all.
 */
package listing;

public class ListApi {
}
