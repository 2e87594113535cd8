/*
 * Empty class; SmallPartsTest uses an instance as a resolved value.
 */
package manager;

public class Manager {
}
