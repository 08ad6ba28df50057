package unnamed;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

/** Static methods pertaining to {@link RowSortedTable} instances. */
public final class TableViews {

  /** Returns the row keys of a row-sorted table. */
  public static Set rowKeySet(RowSortedTable table) {
    // Returns the table's own row-key view. The raw types leave callers with unchecked casts.
    return table.rowKeySet();
  }

  /** Returns the rows of a row-sorted table, keyed by row key. */
  public static Map rowMap(RowSortedTable table) {
    return table.rowMap();
  }
}
