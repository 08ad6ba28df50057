/*
 * Orders locations by the summed price of their products, highest first; negating the result turns
 * Double's ascending order into descending. Example: totals 12.5 and 3.0 compare to 1, which is
 * negated to -1, so 12.5 sorts first.
 */
package unnamed;

import com.lanletix.android.inboxdollars.models.Location;
import com.lanletix.android.inboxdollars.models.Product;

import java.util.Comparator;
import java.util.List;

public class LocationTotalComparator implements Comparator<Location> {
    @Override
    public int compare(Location o1, Location o2) {
        return -(totalPrice(o1.products).compareTo(totalPrice(o2.products)));
    }

    public Double totalPrice(List<Product> products) {
        // An empty product list totals 0.0.
        double total = 0;
        for(Product product: products) {
            total += product.getPrice();
        }
        return total;
    }
}
