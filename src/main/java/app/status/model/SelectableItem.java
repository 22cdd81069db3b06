package app.status.model;

public class SelectableItem {
    public String path;
    public boolean selected;

    public SelectableItem(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {

            // Equality compares paths only. An argument of another type throws ClassCastException.
            SelectableItem item = (SelectableItem) obj;
            return this.path.equals(item.path);

        }
    }
}
