/*
 * Base adapter for screens made of navigation rows, headers and buttons. Each row is a ScreenItem
 * tagged with an ItemType and holding exactly one descriptor. initState registers one view holder
 * creator per item type and then calls the subclass hook addExtraItems.
 */
package unnamed;

import androidx.annotation.StringRes;

import com.lanletix.android.inboxdollars.adapters.base.creators.ScreenDescriptorsButtonVHCreator;
import com.lanletix.android.inboxdollars.adapters.base.creators.ScreenDescriptorsHeaderVHCreator;
import com.lanletix.android.inboxdollars.adapters.base.creators.ScreenDescriptorsNavigationVHCreator;

public abstract class ScreenDescriptorsAdapter extends SelectionAdapter<ScreenDescriptorsAdapter.ScreenItem> {

    /**
     * Each constructor sets only the field that matches its type; the other two descriptor fields
     * stay null, so getType should be checked before reading a descriptor.
     */
    public static class ScreenItem {
        public ItemType type;
        public HomeTab navigation;
        public ButtonDescriptor button;
        public HeaderDescriptor header;


        public ScreenItem(HomeTab descriptor) {
            navigation = descriptor;
            type = ItemType.NAVIGATION;
        }

        public ScreenItem(HeaderDescriptor descriptor) {
            header = descriptor;
            type = ItemType.HEADER;
        }

        public ScreenItem(ButtonDescriptor descriptor) {
            button = descriptor;
            type = ItemType.BUTTON;
        }

        public ButtonDescriptor getButton() {
            return button;
        }

        public HomeTab getNavigation() {
            return navigation;
        }

        public HeaderDescriptor getHeader() {
            return header;
        }

        public ItemType getType() {
            return type;
        }
    }

    public enum ItemType {
        NAVIGATION,
        HEADER,
        BUTTON;

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static ItemType[] allValues() {
            return new ItemType[]{NAVIGATION, HEADER, BUTTON};
        }
    }

    /**
     * Holds only a string resource ID for the header text.
     */
    public static class HeaderDescriptor {
        @StringRes
        public int titleRes;

        public HeaderDescriptor(@StringRes int resId) {
            titleRes = resId;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * A button is a string resource title plus a ButtonType; LOGOUT is the only type.
     */
    public static class ButtonDescriptor {
        public int titleRes;
        public ButtonType type;

        public ButtonDescriptor(@StringRes int titleRes, ButtonType type) {
            this.titleRes = titleRes;
            this.type = type;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public ButtonType getType() {
            return type;
        }

        public enum ButtonType {
            LOGOUT;

            public static ButtonType[] allValues() {
                return new ButtonType[]{LOGOUT};
            }
        }
    }

    public abstract void addExtraItems();

    @Override
    public void initState() {
        super.initState();
        addDecoration(new ScreenDescriptorsHeaderVHCreator());
        addDecoration(new ScreenDescriptorsNavigationVHCreator());
        addDecoration(new ScreenDescriptorsButtonVHCreator());
        // Called after all three creators are registered, so they are in place before the subclass
        // hook runs.
        addExtraItems();
    }
}
