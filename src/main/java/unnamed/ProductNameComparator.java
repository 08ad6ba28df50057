/*
 * Orders products by name with case-sensitive String.compareTo, so "Zebra" sorts before "apple".
 */
package unnamed;

import com.lanletix.android.inboxdollars.models.Product;

import java.util.Comparator;

public class ProductNameComparator implements Comparator<Product> {
    @Override
    public int compare(Product product1, Product product2) {
        return product1.name.compareTo(product2.name);
    }
}
