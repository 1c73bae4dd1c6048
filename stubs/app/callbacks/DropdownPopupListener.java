// Stand-in for Material's dropdown popup dismiss listener (internal, not served): target is the dropdown end icon delegate it reports to.
package app.callbacks;

public class DropdownPopupListener {
    public final Object target;

    public DropdownPopupListener(Object target) {
        this.target = target;
    }
}
