/*
 * Carries three display flags for a shown screen, enabled, visible and pinned, which default to
 * false, true and false when the no-argument constructor is used.
 */
package unnamed;

public class PreferenceFlags {
    public boolean enabled = false;
    public boolean visible = true;
    public boolean pinned = false;

    public PreferenceFlags() {
    }

    public boolean getVisible() {
        return this.visible;
    }

    public boolean getPinned() {
        return this.pinned;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public PreferenceFlags(boolean enabled, boolean visible, boolean pinned) {
        this.enabled = enabled;
        this.visible = visible;
        this.pinned = pinned;
    }
}
