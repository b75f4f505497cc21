package app.core;

public final class IntSlots {
    public int primary;
    public int secondary;

    public final void set(int value, int slot) {
        if (slot == 1) {
            this.secondary = value;
        } else {
            this.primary = value;
        }
    }
}
