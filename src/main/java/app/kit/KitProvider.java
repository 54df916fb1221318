/*
 * Supplies the collection of kits to be managed.
 */
package app.kit;

import java.util.Collection;

public interface KitProvider {
    Collection<? extends Kit> getKits();
}
