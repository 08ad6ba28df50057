package unnamed;

/**
 * {@link HeaderFooterAdapter} whose subclasses name the content count {@code getContentCount}.
 */
public abstract class HeaderFooterRecyclerViewAdapter extends HeaderFooterAdapter {

    public abstract int getContentCount();

    @Override
    public int getContentItemCount() {
        return getContentCount();
    }
}
