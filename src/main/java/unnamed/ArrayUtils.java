package unnamed;

public class ArrayUtils {

    /**
     * @param array the input array
     * @param item  the item to look for
     * @return true if the array contains the provided item
     */
    public static <T> boolean contains(T[] array, T item) {
        boolean isContained = false;
        for (T element : array) {
            // An empty array returns false. A null array or a null element throws
            // NullPointerException.
            if (element.equals(item)) {
                isContained = true;
                break;
            }
        }
        return isContained;
    }

    /**
     * @param array the string array to check for
     * @return true if the array is null or is empty
     */
    public static boolean isEmpty(String[] array) {
        // A null array counts as empty, same as length 0.
        return array == null || array.length == 0;
    }
}
