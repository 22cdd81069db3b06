package app.status.model;

public class SelectableItem {
    public String name;
    public boolean selected;

    public SelectableItem(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {

            // Equality compares names only. An argument of another type throws ClassCastException.
            SelectableItem item = (SelectableItem) obj;
            return this.name.equals(item.name);

        }
    }
}
