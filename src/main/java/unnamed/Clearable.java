/*
 * Interface with one method, clear, taking and returning nothing.
 */
package unnamed;

public interface Clearable {

    void clear();
}
