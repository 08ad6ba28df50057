package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanletix.android.inboxdollars.models.Question;

import org.jetbrains.annotations.NotNull;

/**
 * Ordered by ascending priority. With the default priority every item compares equal, so a stable
 * sort keeps the input order.
 */
public abstract class SortableParcelItem implements Parcelable, Comparable<SortableParcelItem> {
    public static final int DEFAULT_PRIORITY = 0;

    public String name;

    /**
     * Constructor for creating an item with only the name property.
     *
     * @param name The name of the item.
     */
    public SortableParcelItem(String name) {
        this.name = name;
    }

    /**
     * Get the priority of the item.
     *
     * @return The priority of the item.
     */
    public int getPriority() {
        return DEFAULT_PRIORITY;
    }

    /**
     * Compare this item to another based on their priorities.
     *
     * @param other The other item to compare.
     * @return An integer representing the comparison result.
     *         - Negative value if this item has a lower priority.
     *         - Zero if this item has the same priority as the other.
     *         - Positive value if this item has a higher priority.
     */
    @Override
    public int compareTo(@NotNull SortableParcelItem other) {
        // Extract priorities for both items
        int priority1 = this.getPriority();
        // Integer.compare avoids the overflow that subtracting priorities could cause, e.g.
        // Integer.MIN_VALUE minus 1.
        int priority2 = other.getPriority();

        // Compare the priorities
        return Integer.compare(priority1, priority2);
    }

    /**
     * Get the name of the item.
     *
     * @return The name of the item.
     */
    public String getName() {
        return name;
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only name is written. Subclasses must write their own fields and read them back in the
        // same order.
        dest.writeString(this.name);
    }

    public SortableParcelItem(Parcel in) {
        // Must read in the same order writeToParcel writes.
        this.name = in.readString();
    }

    public abstract void process(Question step) throws AppException;
}
